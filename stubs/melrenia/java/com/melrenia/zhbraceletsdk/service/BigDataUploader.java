// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import java.util.Arrays;

/**
 * Cuts a large file (watch face, firmware) into pieces of packets. A piece is announced with a
 * start command, then its packets are written, and the bracelet confirms the piece.
 */
final class BigDataUploader {
    static final int PACKET_SIZE = 128;
    static final int PACKETS_PER_PIECE = 32;
    private static final BigDataUploader INSTANCE = new BigDataUploader();

    String name;
    byte[] data = new byte[0];
    int totalPieces;
    int fullPiecePackets = PACKETS_PER_PIECE;
    int lastPiecePackets;

    private BigDataUploader() {
    }

    static BigDataUploader getInstance() {
        return INSTANCE;
    }

    void prepare(String name, byte[] data) {
        this.name = name;
        this.data = data;
        int pieceSize = PACKET_SIZE * PACKETS_PER_PIECE;
        totalPieces = (data.length + pieceSize - 1) / pieceSize;
        int lastPieceBytes = data.length - (totalPieces - 1) * pieceSize;
        lastPiecePackets = totalPieces == 0 ? 0 : (lastPieceBytes + PACKET_SIZE - 1) / PACKET_SIZE;
    }

    /** Packet numbers and piece numbers both start at 1. */
    byte[] packet(int packet, int piece) {
        int from = (piece - 1) * PACKET_SIZE * PACKETS_PER_PIECE + (packet - 1) * PACKET_SIZE;
        if (from < 0 || from >= data.length) {
            return new byte[0];
        }
        return Arrays.copyOfRange(data, from, Math.min(from + PACKET_SIZE, data.length));
    }
}
