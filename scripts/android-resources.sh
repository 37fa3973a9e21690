#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); can also be run by hand after
# `mvn initialize`. Environment (set in pom.xml):
#   BASEDIR BUILD_DIR AAPT FRAMEWORK_RES APP_PACKAGE
# Input : $BUILD_DIR/android/aars.txt  (dependency:build-classpath, includeTypes=aar, in
#         pom order = every library before its dependencies = aapt -S priority)
# Output: $BUILD_DIR/classes/**              classes.jar (+ libs/*.jar) of every aar
#         $BUILD_DIR/generated-sources/r/**  R.java for the app and every library with resources
#         $BUILD_DIR/android/resources.ap_   compiled manifest + resources.arsc + res/ (aapt v1)
#         $BUILD_DIR/android/assets/         merged assets
#         $BUILD_DIR/test-classes/com/android/tools/test_config.properties  (Robolectric)
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${AAPT:=aapt}" "${APP_PACKAGE:?}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-resources: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-resources: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

A="$BUILD_DIR/android"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN="$BUILD_DIR/generated-sources/r"
CLASSES="$BUILD_DIR/classes"
mkdir -p "$A/aar" "$CLASSES" "$GEN"
rm -rf "$A/assets" && mkdir -p "$A/assets"

res_args=()
if [ -d "$BASEDIR/src/main/res" ]; then res_args+=(-S "$BASEDIR/src/main/res"); fi   # app first: wins
if [ -d "$BASEDIR/src/main/assets" ]; then cp -R "$BASEDIR/src/main/assets/." "$A/assets/"; fi
extra_packages=()

IFS=: read -r -a aars < "$A/aars.txt" || true
fresh=()
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$A/aar/$name"
  stamp="$CLASSES/.aar-$name"            # lives in target/classes: re-extract if classes were wiped
  if [ ! -f "$stamp" ] || [ ! -d "$dir" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null \
        || [ $? -eq 11 ]                 # 11 = an -x pattern matched nothing
    done
    fresh+=("$name")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$A/assets/"; fi
  # every library whose R.txt is not empty gets its own R class (its code uses it)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then extra_packages+=("$pkg"); fi
  fi
done

# library values files are written for aapt2; make the freshly unpacked ones aapt v1 compatible
if [ ${#fresh[@]} -gt 0 ]; then
  fix_dirs=()
  for name in "${fresh[@]}"; do
    if [ -d "$A/aar/$name/res" ]; then fix_dirs+=("$A/aar/$name/res"); fi
  done
  if [ ${#fix_dirs[@]} -gt 0 ]; then
    "${JAVA_HOME:+$JAVA_HOME/bin/}java" "$BASEDIR/scripts/AarResFix.java" "${fix_dirs[@]}"
  fi
  for name in "${fresh[@]}"; do touch "$CLASSES/.aar-$name"; done
fi

extra=$(printf '%s\n' "${extra_packages[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -A "$A/assets" \
  -m -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$A/resources.ap_"

props="$BUILD_DIR/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$props")"
cat > "$props" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources: ${#aars[@]} aars, $(( ${#res_args[@]} / 2 )) res dirs, R.java for $APP_PACKAGE + $(printf '%s\n' "${extra_packages[@]}" | awk 'NF && !seen[$0]++' | wc -l) library packages"
