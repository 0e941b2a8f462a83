/*
 * Reads every type/name that the res folders define, then every static final int field in files
 * named R$<type>.java, and keeps only fields whose type/name is defined. Two maps, one by name and
 * one by id, catch a name with two ids or an id with two names. Any conflict exits with code 1
 * before anything is written. Otherwise each id becomes one <public> line, in ascending id order.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Writes a public.xml from the hand-written id classes (top-level classes named R$type, e.g.
 * com/app/user/R$id.java with "public static final int dividerUser = 2131362047;"), so that aapt gives
 * those names exactly those ids. Only names that some res folder defines are written (aapt rejects a
 * public name that has no resource). Run by build/android-res.sh on every build.
 *
 * Usage: java GenPublicXml.java <java-source-root> <out public.xml> <res-dir>...
 * Fails on a name with two ids, or an id with two names.
 */
public class GenPublicXml {
    /**
     * Group 1 is the field name, and group 2 is a decimal literal or a 0x/0X hex literal.
     */
    private static final Pattern FIELD =
            Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
    private static final Pattern VALUE =
            Pattern.compile("<(string|color|drawable|dimen|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    private static final Pattern TYPE_ATTR = Pattern.compile("type=\"(\\w+)\"");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    public static void main(String[] args) throws IOException {
        Set<String> defined = new HashSet<>();
        // Arguments from index 2 on are res folders, and they are read first because only names
        // they define are kept.
        for (int i = 2; i < args.length; i++) collect(Paths.get(args[i]), defined);
        Map<String, Integer> byName = new TreeMap<>();
        Map<Integer, String> byId = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            // The paths are sorted, so when several files give one key, the first path keeps it
            // and later differing ones are reported.
            files = s.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java")).sorted()
                    .collect(Collectors.toList());
        }
        int bad = 0;
        for (Path f : files) {
            // R$id.java gives type id, so a field dividerUser becomes the key id/dividerUser.
            String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
            Matcher m = FIELD.matcher(Files.readString(f));
            while (m.find()) {
                String key = type + "/" + m.group(1);
                if (!defined.contains(key)) continue;
                // Long.decode followed by an int cast keeps the bit pattern of hex literals above
                // 0x7fffffff, which Integer.decode rejects.
                int id = (int) Long.decode(m.group(2)).longValue();
                Integer old = byName.putIfAbsent(key, id);
                String other = byId.putIfAbsent(id, key);
                // The same pair seen twice passes. putIfAbsent keeps the first value, and a
                // differing second value counts as a conflict.
                if ((old != null && old != id) || (other != null && !other.equals(key))) {
                    System.err.printf("GenPublicXml: conflict %s 0x%08x%n", key, id);
                    bad++;
                }
            }
        }
        if (bad > 0) System.exit(1);
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<Integer, String> e : byId.entrySet()) {
            String[] tn = e.getValue().split("/");
            out.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0], tn[1], e.getKey()));
        }
        Files.writeString(Paths.get(args[1]), out.append("</resources>\n"));
        System.out.println("GenPublicXml: " + byId.size() + " pinned ids from " + files.size() + " files");
    }

    /** Adds "type/name" for every resource a res folder defines. */
    static void collect(Path res, Set<String> defined) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Folder qualifiers are dropped: drawable-xxhdpi gives drawable, and values-zh
                // gives values.
                String dir = p.getParent().getFileName().toString().split("-")[0];
                // Strips the extension and any nine-patch .9, so icon.9.png gives icon.
                String name = p.getFileName().toString().replaceAll("(\\.9)?\\.\\w+$", "");
                if (!dir.equals("values")) defined.add(dir + "/" + name);
                if (!p.toString().endsWith(".xml")) continue;
                String text = Files.readString(p);
                // Every XML file, values files included, defines ids through its @+id/ references.
                Matcher id = NEW_ID.matcher(text);
                while (id.find()) defined.add("id/" + id.group(1));
                if (!dir.equals("values")) continue;
                Matcher v = VALUE.matcher(text);
                while (v.find()) {
                    String type = v.group(1);
                    if (type.equals("item")) {
                        // An item takes its type from a type attribute placed before or after
                        // name; an item without one is skipped.
                        Matcher t = TYPE_ATTR.matcher(v.group(2) + v.group(4));
                        if (!t.find()) continue;
                        type = t.group(1);
                    }
                    defined.add(type + "/" + v.group(3));
                }
            }
        }
    }
}
