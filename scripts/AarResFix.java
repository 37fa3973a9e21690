import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Rewrites the XML resource files of unpacked aars, in place, into what aapt v1 accepts.
 * Library resources are published for aapt2, which is more lenient. In the values* dirs:
 *   - {@code <id name="x"/>}                   becomes {@code <item type="id" name="x"/>}
 *   - the same {@code <attr>} twice in one {@code <declare-styleable>}: keep the first
 *   - {@code <attr name="android:x" format="..."/>} in a styleable: drop the format (aapt v1
 *     reads it as a second definition of the framework attribute)
 * and, in the other XML files (layout, xml, menu, ...):
 *   - forward references {@code "@id/x"} become {@code "@+id/x"} (aapt v1 does not resolve an
 *     id that is only created later in the same file)
 * Usage: java AarResFix.java RES_DIR...
 */
public class AarResFix {
  public static void main(String[] args) throws Exception {
    int changedFiles = 0;
    for (String dir : args) {
      List<Path> files = new ArrayList<>();
      try (Stream<Path> s = Files.walk(Path.of(dir))) {
        // Paths are collected first so the walk stream is closed before any file is rewritten.
        s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
      }
      for (Path f : files) {
        // Every qualified values dir (values-v21, values-night, ...) starts with "values", so it
        // gets the DOM rewrite.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values ? fix(f.toFile()) : fixIds(f)) changedFiles++;
      }
    }
    System.out.println("AarResFix: rewrote " + changedFiles + " file(s) for aapt v1");
  }

  static boolean fixIds(Path file) throws Exception {
    String text = Files.readString(file);
    // Plain text replace of any quoted "@id/. "@+id/ and "@android:id/ do not match, so running
    // the script twice changes nothing more.
    String fixed = text.replace("\"@id/", "\"@+id/");
    // Unchanged files are not written, so their timestamps stay.
    if (fixed.equals(text)) return false;
    Files.writeString(file, fixed);
    return true;
  }

  static boolean fix(File file) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(file);
    Element root = doc.getDocumentElement();
    boolean changed = false;
    // Only direct children of the root are visited. next is taken first because replaceChild
    // detaches n from its siblings.
    for (Node n = root.getFirstChild(); n != null; ) {
      Node next = n.getNextSibling();
      if (n instanceof Element e) {
        switch (e.getTagName()) {
          case "id" -> {
            Element item = doc.createElement("item");
            item.setAttribute("type", "id");
            item.setAttribute("name", e.getAttribute("name"));
            // Any text inside the old element is carried over to the item.
            item.setTextContent(e.getTextContent());
            root.replaceChild(item, e);
            changed = true;
          }
          case "declare-styleable" -> {
            Set<String> seen = new HashSet<>();
            for (Node c = e.getFirstChild(); c != null; ) {
              Node cn = c.getNextSibling();
              if (c instanceof Element a && a.getTagName().equals("attr")) {
                String name = a.getAttribute("name");
                // add() is false from the second occurrence on, so the first attr is kept. Names
                // are compared as written, so "x" and "android:x" differ.
                if (!seen.add(name)) {
                  e.removeChild(c);
                  changed = true;
                } else if (name.startsWith("android:") && a.hasAttribute("format")) {
                  a.removeAttribute("format");
                  changed = true;
                }
              }
              c = cn;
            }
          }
          default -> {}
        }
      }
      n = next;
    }
    // The whole document is re-serialized, so only files that needed a change are written.
    if (changed) {
      var t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
      t.transform(new DOMSource(doc), new StreamResult(file));
    }
    return changed;
  }
}
