import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The committed R.java gives anim the type id 1 and attr the type id 4, but Debian's aapt (v1)
 * insists on attr as type 1. public.xml therefore pins them the other way round, and this tool
 * swaps the two type ids back everywhere in the linked APK: the type chunks and names of
 * resources.arsc, and every reference and attribute id in it and in the compiled XML files.
 * Usage: java SwapTypeIds.java RESOURCE_APK
 */
public class SwapTypeIds {
    static final int A = 0x01, B = 0x04;

    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]);
        List<Object[]> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                ByteBuffer b = ByteBuffer.wrap(zip.getInputStream(e).readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                if (b.limit() >= 8 && b.getShort(0) == 0x0002) table(b);
                else if (b.limit() >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) xml(b);
                entries.add(new Object[]{e, b.array()});
            }
        }
        Path tmp = Files.createTempFile(apk.getParent(), "swap", ".ap_");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp.toFile()))) {
            for (Object[] pair : entries) {
                ZipEntry old = (ZipEntry) pair[0];
                byte[] data = (byte[]) pair[1];
                ZipEntry e = new ZipEntry(old.getName());
                e.setMethod(old.getMethod());
                if (old.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    e.setCrc(crc.getValue());
                    e.setSize(data.length);
                    e.setCompressedSize(data.length);
                }
                out.putNextEntry(e);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    static int swapType(int type) {
        return type == A ? B : type == B ? A : type;
    }

    /** Swaps the type byte of an id in this package (0x7f). */
    static void ref(ByteBuffer b, int at) {
        int v = b.getInt(at);
        if ((v >>> 24) == 0x7f) b.putInt(at, (v & 0xff00ffff) | (swapType((v >>> 16) & 0xff) << 16));
    }

    /** A Res_value at the given offset: references and attribute references are swapped. */
    static void value(ByteBuffer b, int at) {
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) ref(b, at + 4);
    }

    static void table(ByteBuffer b) {
        for (int at = b.getShort(2); at < b.limit(); at += b.getInt(at + 4)) {
            if (b.getShort(at) != 0x0200) continue;
            int packageHeader = b.getShort(at + 2), packageEnd = at + b.getInt(at + 4);
            swapTypeNames(b, at + b.getInt(at + 268));
            for (int c = at + packageHeader; c < packageEnd; c += b.getInt(c + 4)) {
                short type = b.getShort(c);
                if (type == 0x0202 || type == 0x0201) b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));
                if (type == 0x0201) typeChunk(b, c);
            }
        }
    }

    /** Swaps the names of types A and B in the package's type string pool ("anim" and "attr"). */
    static void swapTypeNames(ByteBuffer b, int pool) {
        int strings = pool + b.getInt(pool + 20);
        int a = strings + b.getInt(pool + b.getShort(pool + 2) + 4 * (A - 1));
        int c = strings + b.getInt(pool + b.getShort(pool + 2) + 4 * (B - 1));
        boolean utf8 = (b.getInt(pool + 16) & 0x100) != 0;
        int length = utf8 ? 3 + (b.get(a + 1) & 0x7f) : 4 + 2 * b.getShort(a);
        byte[] x = new byte[length], y = new byte[length];
        b.get(a, x);
        b.get(c, y);
        b.put(a, y);
        b.put(c, x);
    }

    static void typeChunk(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 12), entriesStart = chunk + b.getInt(chunk + 16);
        int offsets = chunk + b.getShort(chunk + 2);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == -1) continue;
            int entry = entriesStart + offset;
            int size = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2);
            if ((flags & 0x0001) == 0) {
                value(b, entry + size);
                continue;
            }
            ref(b, entry + 8);
            int maps = b.getInt(entry + 12);
            for (int m = 0, map = entry + size; m < maps; m++, map += 12) {
                ref(b, map);
                value(b, map + 4);
            }
        }
    }

    static void xml(ByteBuffer b) {
        for (int at = 8; at < b.limit(); at += b.getInt(at + 4)) {
            short type = b.getShort(at);
            if (type == 0x0180) {
                for (int i = at + 8; i < at + b.getInt(at + 4); i += 4) ref(b, i);
            } else if (type == 0x0102) {
                int ext = at + b.getShort(at + 2);
                int start = ext + b.getShort(ext + 8), size = b.getShort(ext + 10), count = b.getShort(ext + 12);
                for (int i = 0; i < count; i++) value(b, start + i * size + 12);
            } else if (type == 0x0104) {
                value(b, at + b.getShort(at + 2) + 4);
            }
        }
    }
}
