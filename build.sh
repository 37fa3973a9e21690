#!/usr/bin/env bash
# One command from a fresh clone: Debian tools if missing, then Maven (default goal: test).
#   ./build.sh                # = mvn -B -ntp  (defaultGoal in pom.xml: test)
#   ./build.sh clean test -Dtest=StartTest   # goals/options are passed to mvn
set -euo pipefail
cd "$(dirname "$0")"

need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq --no-install-recommends "${need[@]}"
fi

exec mvn -B -ntp "$@"
