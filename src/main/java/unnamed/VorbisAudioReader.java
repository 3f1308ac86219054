package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;

/**
 * Reads Vorbis audio packets and headers from an Ogg stream.
 */
final class VorbisAudioReader extends o73 {

    /** Returns whether the packet in {@code data} is a Vorbis identification header. */
    public static boolean isVorbisIdHeader(m82 data) {
        try {
            return tu3.k(1, data, true);
        } catch (ParserException e) {
            return false;
        }
    }

    private VorbisSetup setup;
    private int previousPacketBlockSize;
    private boolean seenFirstAudioPacket;
    private tu3.d identificationHeader;
    private tu3.b commentHeader;

    @Override
    protected void d(long pos) {
        super.d(pos);
        seenFirstAudioPacket = pos != 0;
        previousPacketBlockSize = identificationHeader != null ? identificationHeader.g : 0;
    }

    @Override
    protected long e(m82 audioBuffer) {
        // Packets with the low bit set are header packets, not audio
        long frameCount;
        if ((audioBuffer.a[0] & 0x01) == 1) {
            return -1;
        }
        int packetBlockSize = getPacketBlockSize(audioBuffer.a[0], setup);
        int previousPacketBlockSize = seenFirstAudioPacket ? (this.previousPacketBlockSize + packetBlockSize) / 4 : 0;
        frameCount = previousPacketBlockSize;
        appendLittleEndianInt(audioBuffer, frameCount);
        seenFirstAudioPacket = true;
        this.previousPacketBlockSize = packetBlockSize;
        return frameCount;
    }

    @Override
    protected boolean h(m82 audioBuffer, long pos, b setupData)
            throws ParserException {
        if (setup != null) {
            return false;
        }
        setup = readSetup(audioBuffer);
        if (setup == null) {
            return true;
        }
        ArrayList<byte[]> initializationData = new ArrayList<>();
        initializationData.add(setup.identificationHeader.j);
        initializationData.add(setup.setupHeaderBytes);

        setupData.a =
                gr0.j(
                        null,
                        "audio/vorbis",
                        null,
                        setup.identificationHeader.e,
                        -1,
                        setup.identificationHeader.b,
                        (int) setup.identificationHeader.c,
                        initializationData,
                        null,
                        0,
                        null);

        return true;
    }

    @Override
    protected void j(boolean resetPosition) {
        super.j(resetPosition);
        if (resetPosition) {
            setup = null;
            identificationHeader = null;
            commentHeader = null;
        }
        previousPacketBlockSize = 0;
        seenFirstAudioPacket = false;
    }

    static void appendLittleEndianInt(m82 buffer, long value) {
        buffer.I(buffer.d() + 4);
        buffer.a[buffer.d() - 4] = (byte) (value & 0xFF);
        buffer.a[buffer.d() - 3] = (byte) ((value >>> 8) & 0xFF);
        buffer.a[buffer.d() - 2] = (byte) ((value >>> 16) & 0xFF);
        buffer.a[buffer.d() - 1] = (byte) ((value >>> 24) & 0xFF);
    }

    /**
     * Returns the block size of a packet according to the provided mode information.
     *
     * @param packetByte First byte of the packet
     * @param setup      The setup data for this stream
     * @return The packet block size in samples
     */
    private static int getPacketBlockSize(byte packetByte, VorbisSetup setup) {
        int modeNumber = readBits(packetByte, setup.modeBits, 1);
        return setup.modes[modeNumber].a ? setup.identificationHeader.h
                : setup.identificationHeader.g;
    }

    /**
     * Reads bits from a byte.
     *
     * @param src    Byte to read bits from.
     * @param length Number of bits to read.
     * @param offset Initial offset in bits.
     * @return Value corresponding to the read bits.
     */
    static int readBits(byte src, int length, int offset) {
        return (src >> offset) & (0xFF >>> (8 - length));
    }

    /**
     * Reads the setup data for the provided vorbis stream.
     *
     * @param oggPacket Audio buffer positioned at the start of a vorbis header.
     * @return A class containing all the Vorbis header data, or null while headers are still missing.
     * @throws ParserException If the data doesn't represent a vorbis header.
     */
    VorbisSetup readSetup(m82 oggPacket) throws ParserException {
        if (identificationHeader == null) {
            identificationHeader = tu3.i(oggPacket);
            return null;
        } else if (commentHeader == null) {
            commentHeader = tu3.h(oggPacket);
            return null;

        } else {
            byte[] setupHeaderData = new byte[oggPacket.d()];
            System.arraycopy(oggPacket.a, 0, setupHeaderData, 0, oggPacket.d());
            tu3.c[] modes =
                    tu3.j(oggPacket, identificationHeader.b);
            int modeNumberBits = tu3.a(modes.length - 1);
            return new VorbisSetup(
                    identificationHeader, commentHeader, setupHeaderData, modes, modeNumberBits);
        }
    }

    /**
     * Vorbis setup data read from a Vorbis stream.
     */
    static final class VorbisSetup {

        /**
         * @param identificationHeader        The identification header.
         * @param commentHeader               The comment header.
         * @param setupHeaderData             The raw bytes of the setup header.
         * @param modes                       An array of vorbis modes, as read from the setup header.
         * @param iLogModes                   The number of bits to read when determining the mode number for a packet.
         */
        public VorbisSetup(
                tu3.d identificationHeader,
                tu3.b commentHeader,
                byte[] setupHeaderData,
                tu3.c[] modes,
                int iLogModes) {
            this.identificationHeader = identificationHeader;
            this.commentHeader = commentHeader;
            this.setupHeaderBytes = setupHeaderData;
            this.modes = modes;
            this.modeBits = iLogModes;
        }

        public final tu3.d identificationHeader;

        public final tu3.b commentHeader;

        public final byte[] setupHeaderBytes;

        public final tu3.c[] modes;

        public final int modeBits;

    }
}
