/*
 * Works in two passes over the res folder of each direct subfolder of the first argument, after
 * writing a one-attr res_compat_attrs.xml into the second. The first pass deletes the
 * high-versioned qualifier folders and gathers the macro definitions of all AARs into one map, so
 * a macro defined in one AAR is inlined in another. The second pass rewrites each remaining XML
 * file with regex text edits and writes it back only when its text changed. Nothing parses the
 * XML, so each pattern matches only the spacing and attribute order it spells out.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites the res folders of the exploded AARs so that Debian's aapt (aapt1, Android 10) reads
 * them, in place and idempotently. Run as: java ResFix.java <target/aars> <target/res-compat>.
 * <ul>
 *   <li>resource folders qualified -v30 and up are dropped (the framework apk here is API 29);</li>
 *   <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>};</li>
 *   <li>{@code <macro>} values are inlined where they are used and the definitions dropped;</li>
 *   <li>in a declare-styleable, format= on framework attrs and repeated attrs are dropped;</li>
 *   <li>percent dimens become fraction items;</li>
 *   <li>forward {@code @id/x} in layouts becomes {@code @+id/x};</li>
 *   <li>android:lStar (API 31) becomes the local attr android_lStar, declared in res-compat.</li>
 * </ul>
 */
public class ResFix {
    /**
     * Finds a version qualifier followed by a dash or the end of the name: "values-v31" gives 31
     * and "drawable-night-v30-land" gives 30, while a folder with no -vN part keeps its place.
     */
    private static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)(?:-|$)");
    private static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    private static final Pattern ID_TAG_BODY = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    private static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Group 1 is the attr's text before its close; the rest is either "/>" or a body, such as enum
     * or flag children, up to the first "</attr>".
     */
    private static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\s+([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%)\\s*</dimen>");

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]);
        Path compat = Path.of(args[1]);
        Files.createDirectories(compat.resolve("values"));
        Files.writeString(compat.resolve("values/res_compat_attrs.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                        + "    <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");
        List<Path> resDirs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            // Only entries that hold a res directory are kept; anything else in the AAR folder is
            // skipped.
            s.map(p -> p.resolve("res")).filter(Files::isDirectory).forEach(resDirs::add);
        }
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path dir : list(res)) {
                Matcher m = QUALIFIER_V.matcher(dir.getFileName().toString());
                // A folder qualified v29 stays and one qualified v30 goes; the deletion comes
                // before the macro scan, so a macro defined only in a dropped folder is never
                // gathered.
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                    deleteTree(dir);
                }
            }
            for (Path f : xmlFiles(res)) {
                Matcher m = MACRO_DEF.matcher(read(f));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                String type = f.getParent().getFileName().toString();
                String s = read(f);
                String t = s;
                // The prefix also takes qualified folders such as values-night, so every values
                // variant gets these edits.
                if (type.startsWith("values")) {
                    t = MACRO_DEF.matcher(t).replaceAll("");
                    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = ID_TAG_BODY.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    t = fixStyleables(t);
                }
                if (type.startsWith("layout")) {
                    // Each "@id/" reference in a layout becomes "@+id/", which declares the id
                    // where it is not yet defined and names the same id where it is.
                    t = t.replaceAll("=\"@id/", "=\"@+id/");
                }
                // Only two forms are inlined: an attribute value such as android:text="@macro/m",
                // which with m defined as Hi becomes android:text="Hi", and element text between
                // tags; a macro reference written any other way stays as it is.
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                }
                // The styleable entry is renamed to the attr declared in res-compat; each
                // android:lStar or app:lStar attribute is removed along with the whitespace before
                // it.
                t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>")
                        .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                        .replaceAll("\\s+app:lStar=\"[^\"]*\"", "");
                // An edited file no longer matches the patterns that changed it, so skipping
                // unchanged text keeps a second run from rewriting files.
                if (!t.equals(s)) {
                    Files.writeString(f, t, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * Each styleable gets its own seen set, so an attr repeated in two styleables is kept in both;
     * within one, only its first occurrence survives. An android: attr is reduced to a bare
     * reference, dropping its format and any enum or flag body, and an attr with no name= is keyed
     * by its whole text. quoteReplacement keeps any $ or \ in the XML literal.
     */
    private static String fixStyleables(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new LinkedHashSet<>();
            Matcher a = ATTR_IN_STYLEABLE.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = NAME.matcher(a.group(1));
                String name = n.find() ? n.group(1) : a.group();
                String replacement;
                if (!seen.add(name)) {
                    replacement = "";
                } else if (name.startsWith("android:")) {
                    replacement = "<attr name=\"" + name + "\"/>";
                } else {
                    replacement = a.group();
                }
                a.appendReplacement(body, Matcher.quoteReplacement(replacement));
            }
            a.appendTail(body);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Returns only the immediate subdirectories, which are the qualifier folders.
     */
    private static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(Files::isDirectory).toList();
        }
    }

    private static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    private static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    private static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting paths in reverse puts each child ahead of its parent, since a child's path
            // extends the parent's, so each directory is empty by the time it is deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) {
                Files.delete(p);
            }
        }
    }
}
