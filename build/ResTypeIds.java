/*
 * Builds a 256-entry type-id permutation that exchanges A and B. When they differ, it rewrites the
 * resources APK, R.txt and every R.java under the gen folder through that permutation. Binary
 * entries are edited in place by walking little-endian chunk headers (type, header size, total
 * size) and remapping only the type byte of 0x7f ids, so lengths and offsets never change. Each
 * public.xml given is then compared against the final R.txt, and any mismatch exits with code 1;
 * this check runs even when A equals B.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps two resource type ids of the app package (0x7f) in what aapt v1 wrote.
 *
 * aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr, but code compiled against
 * aapt2 ids may have e.g. anim = 0x7f01. So the build pins that type to a spare type id, runs aapt,
 * then this tool swaps the two type ids everywhere an id is stored:
 *   resources.arsc  type-name pool, typeSpec/type chunk ids, every reference/attribute value,
 *                   style/attr bag keys and parents
 *   binary XML      resource map (attribute ids) and every attribute/CDATA reference value
 *   R.java, R.txt   every 0x7fTTxxxx literal
 * Ids keep their order within a type, so sorted attribute arrays stay sorted.
 *
 * Usage: java ResTypeIds.java swap A B resources.ap_ R.txt gen-dir [public.xml ...]
 *        (A, B: type ids such as 0x01 0x02; public.xml files are checked against the result)
 * Runs as a single-file source program (JDK 11+), so the Maven build needs no extra module.
 */
public class ResTypeIds {
    /**
     * The table is the identity except MAP[A]=B and MAP[B]=A, so applying it twice restores every
     * id.
     */
    private static final int[] MAP = new int[256];

    public static void main(String[] args) throws IOException {
        if (args.length < 6 || !args[0].equals("swap")) {
            System.err.println("usage: ResTypeIds swap A B resources.ap_ R.txt gen-dir [public.xml ...]");
            System.exit(2);
        }
        // Integer.decode accepts hex such as 0x01; a value outside 0..255 throws at the MAP
        // writes.
        int a = Integer.decode(args[1]), b = Integer.decode(args[2]);
        for (int i = 0; i < 256; i++) MAP[i] = i;
        MAP[a] = b;
        MAP[b] = a;
        Path apk = Paths.get(args[3]), rtxt = Paths.get(args[4]), gen = Paths.get(args[5]);
        if (a != b) {
            rewriteApk(apk);
            rewriteText(rtxt);
            try (Stream<Path> s = Files.walk(gen)) {
                for (Path p : (Iterable<Path>) s.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                    rewriteText(p);
                }
            }
        }
        int bad = 0;
        for (int i = 6; i < args.length; i++) bad += verify(Paths.get(args[i]), rtxt);
        if (bad > 0) {
            System.err.println("ResTypeIds: " + bad + " public id(s) differ from the compiled table");
            System.exit(1);
        }
        if (a != b) System.out.printf("ResTypeIds: swapped type ids 0x%02x <-> 0x%02x%n", a, b);
        System.out.printf("ResTypeIds: %d <public> file(s) match the table%n", args.length - 6);
    }

    // ---- text: R.java, R.txt ----
    private static final Pattern ID = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");

    /**
     * Each 0x7fTTxxxx literal has TT mapped and written in lowercase, with the low four digits
     * kept. With A=0x01 and B=0x02, 0x7f010003 becomes 0x7f020003; literals of other packages stay
     * as they are.
     */
    static void rewriteText(Path p) throws IOException {
        String s = Files.readString(p, StandardCharsets.UTF_8);
        Matcher m = ID.matcher(s);
        StringBuilder out = new StringBuilder(s.length());
        while (m.find()) {
            int t = Integer.parseInt(m.group(1), 16);
            m.appendReplacement(out, String.format("0x7f%02x%s", MAP[t], m.group(2)));
        }
        m.appendTail(out);
        Files.writeString(p, out.toString(), StandardCharsets.UTF_8);
    }

    // ---- check: every <public type name id> equals the line "int type name id" in R.txt ----
    private static final Pattern PUB = Pattern.compile("<public\\s([^>]*)/?>");
    private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");

    /**
     * Builds a type/name to id table from R.txt lines of exactly four space-separated fields that
     * begin with int, which skips int[] styleable lines. Each <public> must equal its table entry,
     * and a name the table lacks also counts as a mismatch.
     */
    static int verify(Path publicXml, Path rtxt) throws IOException {
        Map<String, Integer> table = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ");
            if (f.length == 4 && f[0].equals("int")) table.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        int bad = 0;
        Matcher m = PUB.matcher(Files.readString(publicXml));
        while (m.find()) {
            Map<String, String> at = new HashMap<>();
            Matcher am = ATTR.matcher(m.group(1));
            while (am.find()) at.put(am.group(1), am.group(2));
            String key = at.get("type") + "/" + at.get("name");
            Integer want = Integer.decode(at.get("id")), got = table.get(key);
            if (!want.equals(got)) {
                System.err.printf("ResTypeIds: %s: %s wants 0x%08x, table has %s%n", publicXml, key, want,
                        got == null ? "nothing" : String.format("0x%08x", got));
                bad++;
            }
        }
        return bad;
    }

    // ---- binary: the resources APK ----
    static void rewriteApk(Path apk) throws IOException {
        // The new archive is written beside the input and moved over it only after every entry is
        // copied, so a failure midway leaves the input in place.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    table(buf);
                } else if (e.getName().endsWith(".xml")) {
                    xml(buf);
                }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                o.setTime(e.getTime());
                // ZipOutputStream needs the size, compressed size and CRC before a STORED entry is
                // written; for DEFLATED entries it computes them itself.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static int u16(ByteBuffer b, int p) { return b.getShort(p) & 0xffff; }

    /**
     * Keeps the package and entry bytes and remaps only the type byte of 0x7f ids. With A=0x01 and
     * B=0x02, 0x7f010005 becomes 0x7f020005, while 0 and ids of other packages are left alone.
     */
    static void ref(ByteBuffer b, int p) {
        int r = b.getInt(p);
        if ((r >>> 24) != 0x7f) return;
        int t = (r >>> 16) & 0xff;
        if (MAP[t] != t) b.putInt(p, (r & 0xff00ffff) | (MAP[t] << 16));
    }

    /** Res_value at p: size(2) res0(1) dataType(1) data(4). */
    static void value(ByteBuffer b, int p) {
        // Only these data types hold an id in data. Colours, integers and other data stay
        // untouched even when the number looks like 0x7f...
        int type = b.get(p + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) ref(b, p + 4);
    }

    static void table(ByteBuffer b) {
        if (u16(b, 0) != 0x0002) throw new IllegalStateException("not a resource table");
        int size = b.getInt(4);
        // Child chunks run from the header size at offset 2 up to the total size at offset 4, and
        // each step adds the child's own size found at pos + 4.
        for (int pos = u16(b, 2); pos < size; pos += b.getInt(pos + 4)) {
            if (u16(b, pos) == 0x0200) pkg(b, pos);
        }
    }

    static void pkg(ByteBuffer b, int start) {
        if (b.getInt(start + 8) != 0x7f) return;
        int headerSize = u16(b, start + 2), size = b.getInt(start + 4);
        // type-name pool: string i names type id i+1, so permute the string offsets
        int pool = start + b.getInt(start + 12 + 256);
        int count = b.getInt(pool + 8);
        b.putInt(pool + 16, b.getInt(pool + 16) & ~1); // clear SORTED_FLAG
        // The string offsets follow the pool header. old copies them so that every write below
        // reads values that have not moved yet.
        int idx = pool + u16(b, pool + 2);
        int[] old = new int[count];
        for (int i = 0; i < count; i++) old[i] = b.getInt(idx + 4 * i);
        // The name of type t moves to slot MAP[t]-1, so names [x, y, z] with A=1 and B=3 become
        // [z, y, x].
        for (int t = 1; t <= count; t++) {
            if (MAP[t] > count) throw new IllegalStateException("type id out of range: " + MAP[t]);
            b.putInt(idx + 4 * (MAP[t] - 1), old[t - 1]);
        }
        // Both typeSpec chunks and type chunks keep the type id in the byte at offset 8.
        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos);
            if (type == 0x0202) { // RES_TABLE_TYPE_SPEC_TYPE
                b.put(pos + 8, (byte) MAP[b.get(pos + 8) & 0xff]);
            } else if (type == 0x0201) { // RES_TABLE_TYPE_TYPE
                type(b, pos);
            }
        }
    }

    /**
     * Remaps the chunk's type id, then visits each present entry. For a complex entry it rewrites
     * the parent and every bag key and value; for a simple entry it rewrites the single Res_value
     * that follows its header.
     */
    static void type(ByteBuffer b, int pos) {
        b.put(pos + 8, (byte) MAP[b.get(pos + 8) & 0xff]);
        // Byte 9 holds flags; when any flag is set, the entry offsets are not the plain 32-bit
        // array read below.
        if ((b.get(pos + 9) & 0xff) != 0) throw new IllegalStateException("sparse/offset16 type chunk: not from aapt v1");
        int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
        int offsets = pos + u16(b, pos + 2);
        for (int i = 0; i < entryCount; i++) {
            int off = b.getInt(offsets + 4 * i);
            if (off == -1) continue; // NO_ENTRY
            int e = pos + entriesStart + off;
            int esize = u16(b, e), eflags = u16(b, e + 2);
            if ((eflags & 0x0001) != 0) { // FLAG_COMPLEX: ResTable_map_entry
                ref(b, e + 8); // parent
                int n = b.getInt(e + 12);
                // Bag items start esize bytes into the entry and take 12 bytes each: a 4-byte attr
                // key, then an 8-byte Res_value.
                for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                    ref(b, m);       // key (attr id)
                    value(b, m + 4);
                }
            } else {
                value(b, e + esize);
            }
        }
    }

    static void xml(ByteBuffer b) {
        // Entries that fail this test, plain-text XML included, are copied unchanged.
        if (b.limit() < 8 || u16(b, 0) != 0x0003 || u16(b, 2) != 8) return; // not binary XML
        int size = b.getInt(4);
        for (int pos = 8; pos < size; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos), hs = u16(b, pos + 2), cs = b.getInt(pos + 4);
            if (type == 0x0180) { // RES_XML_RESOURCE_MAP_TYPE: attribute name ids
                for (int p = pos + hs; p < pos + cs; p += 4) ref(b, p);
            } else if (type == 0x0102) { // RES_XML_START_ELEMENT_TYPE
                int ext = pos + hs;
                // attributeStart, attributeSize and attributeCount sit at offsets 8, 10 and 12 of
                // the element extension, and each attribute's typed value is 12 bytes into the
                // attribute.
                int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), attrCount = u16(b, ext + 12);
                for (int k = 0; k < attrCount; k++) value(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) { // RES_XML_CDATA_TYPE
                value(b, pos + hs + 4);
            }
        }
    }
}
