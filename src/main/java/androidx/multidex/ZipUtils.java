/*
 * Computes a CRC32 over a ZIP file's central directory. zipCrc opens the file read-only, and
 * findEndOfCentralDirectory scans backward for the end record to get the directory's size and
 * offset. computeCrc then reads exactly that byte range. The file is closed in finally even when
 * either step throws.
 */
package androidx.multidex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Provide utilities to manipulate Zip
 */
public final class ZipUtils {
    public static final int BUFFER_SIZE = 0x4000;

    /**
     * Length of the end record without its comment, so the latest position where it can start is
     * the file length minus 22.
     */
    public static final int ENDHDR = 22;

    public static final int ENDSIG = 101010256;

    public static long computeCrc(RandomAccessFile raf, EndOfCentralDirectory eocd) throws IOException {
        final CRC32 crc = new CRC32();
        long size = eocd.centralDirSize;
        raf.seek(eocd.centralDirOffset);
        byte[] buffer = new byte[BUFFER_SIZE];
        // Reads at most size bytes per pass. With a size of 40000, the reads are 16384, 16384 and
        // 7232, after which size reaches 0 and the loop ends. An early end of file (-1) also ends
        // the loop. A size of 0 reads zero bytes and breaks at once, giving the CRC of empty
        // input.
        int len = raf.read(buffer, 0, (int) Math.min(buffer.length, size));
        while (len != -1) {
            crc.update(buffer, 0, len);
            size -= len;
            if (size == 0) {
                break;
            }
            len = raf.read(buffer, 0, (int) Math.min(buffer.length, size));
        }
        return crc.getValue();
    }

    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile raf)
            throws IOException, ZipException {
        final long originalPosition = raf.length() - ENDHDR;
        if (originalPosition < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // A comment of up to 65535 bytes may follow the record, so the scan goes back at most
        // 65536 bytes or to the file start. For a 100-byte file the scan starts at 78 and may go
        // down to 0.
        final long zipCommentMaxLength = 65536, commentStart = originalPosition - zipCommentMaxLength, stopSearchAt =
                (commentStart >= 0) ? commentStart : 0;
        // ZIP stores integers little-endian but readInt is big-endian, so the signature and both
        // fields read below are byte-reversed.
        int endSignature = Integer.reverseBytes(ENDSIG);
        long currentPosition = originalPosition;
        do {
            raf.seek(currentPosition);
            if (raf.readInt() == endSignature) {
                break;
            }
            // Steps back one byte at a time, so the match nearest the end wins.
            currentPosition--;
            if (currentPosition < stopSearchAt) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        } while (true);
        // Skips the four two-byte count fields that precede the central directory size and offset.
        raf.skipBytes(2);
        raf.skipBytes(2);
        raf.skipBytes(2);
        raf.skipBytes(2);

        EndOfCentralDirectory eocd = new EndOfCentralDirectory();
        // Masking with 0xffffffffL keeps the unsigned 32-bit values non-negative as longs.
        eocd.centralDirSize = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
        eocd.centralDirOffset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
        return eocd;
    }

    public static long zipCrc(File path) throws IOException {
        final RandomAccessFile raf = new RandomAccessFile(path, "r");
        try {
            return computeCrc(raf, findEndOfCentralDirectory(raf));
        } finally {
            raf.close();
        }
    }

    public static class EndOfCentralDirectory {
        public long centralDirOffset;
        public long centralDirSize;
    }
}
