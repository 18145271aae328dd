/*
 * Decodes one SCTE-35 splice_info_section per call into Metadata. It first keeps or replaces the
 * timestamp adjuster c, which persists across calls. It then reads the header bit fields through
 * b, moves a to the start of the splice command and branches on the command type. Splice null,
 * schedule, insert, time signal and private commands each become one entry; any other type gives
 * empty Metadata.
 */
package metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n6.b0_2;
import n6.u_2;
import n6.v_2;

import q5.c_2;
import q5.e_2;

public final class SpliceInfoDecoder extends e_2 {
    public final v_2 a = new v_2();
    public final u_2 b = new u_2();
    public b0_2 c;

    @Override
    public final Metadata f(c_2 inputBuffer, ByteBuffer byteBuffer) {
        b0_2 adjuster = this.c;
        // The adjuster is rebuilt when none exists yet or when its stored b no longer equals the
        // buffer's i field. The new one is built from e and given e minus i.
        boolean resetAdjuster = adjuster == null;
        if (!resetAdjuster) {
            long offset;
            // The adjuster's b field is read under the adjuster's own lock.
            synchronized (adjuster) {
                offset = adjuster.b;
            }
            resetAdjuster = inputBuffer.i != offset;
        }
        if (resetAdjuster) {
            b0_2 newAdjuster = new b0_2(inputBuffer.e);
            this.c = newAdjuster;
            newAdjuster.a(inputBuffer.e - inputBuffer.i);
        }
        byte[] data = byteBuffer.array();
        int limit = byteBuffer.limit();
        // a and b are both pointed at the same bytes and limit on every call, so each parses the
        // same section.
        this.a.z(limit, data);
        this.b.j(limit, data);
        // The 39 skipped bits are table_id, section_syntax_indicator, private_indicator, the
        // reserved bits, section_length, protocol_version, encrypted_packet and
        // encryption_algorithm.
        this.b.m(39);
        // Joins a 1-bit high part and 32 low bits into the 33-bit pts_adjustment; bits 1 and
        // 0x00000010 give 4294967312.
        long ptsAdjustment = (((long) this.b.g(1)) << 32) | ((long) this.b.g(32));
        // Skips cw_index and tier. With the 39 bits before, 33 for pts_adjustment and 20 for the
        // command length and type, the header is 112 bits, which is why a jumps to byte 14.
        this.b.m(20);
        int commandLength = this.b.g(12);
        int commandType = this.b.g(8);
        SpliceCommand spliceCommand = null;
        this.a.C(14);
        // Type 0 is splice null, 4 schedule, 5 insert, 6 time signal and 255 private; any other
        // type leaves spliceCommand null.
        if (commandType != 0) {
            if (commandType != 255) {
                if (commandType != 4) {
                    if (commandType != 5) {
                        if (commandType == 6) {
                            // Reads the splice_time field with pts_adjustment applied, and pairs
                            // it with the value the adjuster c derives from it.
                            long spliceTime = TimeSignalCommand.b(ptsAdjustment, this.a);
                            spliceCommand = new TimeSignalCommand(spliceTime, this.c.b(spliceTime));
                        }
                    } else {
                        long spliceEventId = this.a.s();
                        // The cancel indicator is the top bit of the byte after the event id.
                        boolean cancelIndicator = (this.a.r() & 128) != 0;
                        List componentList = Collections.emptyList();
                        // Long.MIN_VALUE + 1 is the library's unset time, kept whenever the field
                        // is absent from the section.
                        long programSplicePts = -9223372036854775807L;
                        boolean outOfNetwork = false;
                        boolean programSpliceFlag = false;
                        boolean spliceImmediate = false;
                        boolean autoReturn = false;
                        long breakDuration = -9223372036854775807L;
                        int uniqueProgramId = 0;
                        int availNum = 0;
                        int availsExpected = 0;
                        // A cancelled event carries no further fields, so every default above is
                        // kept.
                        if (!cancelIndicator) {
                            int flags = this.a.r();
                            outOfNetwork = (flags & 128) != 0;
                            programSpliceFlag = (flags & 64) != 0;
                            boolean durationFlag = (flags & 32) != 0;
                            spliceImmediate = (flags & 16) != 0;
                            // A program-wide time is present only when the splice is not
                            // immediate.
                            if (programSpliceFlag && !spliceImmediate) {
                                programSplicePts = TimeSignalCommand.b(ptsAdjustment, this.a);
                            }
                            // In component mode each component has an 8-bit tag and, unless the
                            // splice is immediate, its own splice time.
                            if (!programSpliceFlag) {
                                int componentCount = this.a.r();
                                ArrayList components = new ArrayList(componentCount);
                                for (int i = 0; i < componentCount; i++) {
                                    int componentTag = this.a.r();
                                    long componentPts;
                                    if (!spliceImmediate) {
                                        componentPts = TimeSignalCommand.b(ptsAdjustment, this.a);
                                    } else {
                                        componentPts = -9223372036854775807L;
                                    }
                                    components.add(new SpliceInsertCommand.b_2(componentPts, this.c.b(componentPts), componentTag));
                                }
                                componentList = components;
                            }
                            if (durationFlag) {
                                // The top bit is auto_return and the low bit is bit 32 of the tick
                                // count. For example, 90000 ticks, one second at 90 kHz, gives
                                // 90000 × 1000 / 90 = 1000000; multiplying before dividing keeps
                                // precision, and 2^33 × 1000 still fits in a long.
                                long firstByte = this.a.r();
                                autoReturn = (firstByte & 128L) != 0L;
                                // 33-bit duration in 90 kHz ticks, converted to milliseconds
                                breakDuration = (((firstByte & 1L) << 32) | this.a.s()) * 1000L / 90L;
                            }
                            // The 16-bit unique_program_id, then avail_num and avails_expected,
                            // one byte each.
                            uniqueProgramId = this.a.w();
                            availNum = this.a.r();
                            availsExpected = this.a.r();
                        }
                        spliceCommand = new SpliceInsertCommand(spliceEventId, cancelIndicator, outOfNetwork, programSpliceFlag, spliceImmediate, programSplicePts, this.c.b(programSplicePts), componentList, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
                    }
                } else {
                    // Each scheduled event uses a 32-bit UTC splice time instead of a PTS, so
                    // neither ptsAdjustment nor the adjuster is applied.
                    int eventCount = this.a.r();
                    ArrayList events = new ArrayList(eventCount);
                    for (int i = 0; i < eventCount; i++) {
                        long spliceEventId = this.a.s();
                        boolean cancelIndicator = (this.a.r() & 128) != 0;
                        ArrayList componentList = new ArrayList();
                        boolean outOfNetwork = false;
                        boolean programSpliceFlag = false;
                        long utcSpliceTime = -9223372036854775807L;
                        boolean autoReturn = false;
                        long breakDuration = -9223372036854775807L;
                        int uniqueProgramId = 0;
                        int availNum = 0;
                        int availsExpected = 0;
                        if (!cancelIndicator) {
                            int flags = this.a.r();
                            outOfNetwork = (flags & 128) != 0;
                            programSpliceFlag = (flags & 64) != 0;
                            boolean durationFlag = (flags & 32) != 0;
                            // The event-wide UTC time is present only for program splices; in
                            // component mode each component has its own time.
                            utcSpliceTime = programSpliceFlag ? this.a.s() : -9223372036854775807L;
                            if (!programSpliceFlag) {
                                int componentCount = this.a.r();
                                componentList = new ArrayList(componentCount);
                                for (int j = 0; j < componentCount; j++) {
                                    int componentTag = this.a.r();
                                    long componentUtcSpliceTime = this.a.s();
                                    componentList.add(new SpliceScheduleCommand.b_2(componentTag, componentUtcSpliceTime));
                                }
                            }
                            if (durationFlag) {
                                long firstByte = this.a.r();
                                autoReturn = (firstByte & 128L) != 0L;
                                breakDuration = (((firstByte & 1L) << 32) | this.a.s()) * 1000L / 90L;
                            }
                            uniqueProgramId = this.a.w();
                            availNum = this.a.r();
                            availsExpected = this.a.r();
                        }
                        events.add(new SpliceScheduleCommand.c_2(spliceEventId, cancelIndicator, outOfNetwork, programSpliceFlag, componentList, utcSpliceTime, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected));
                    }
                    spliceCommand = new SpliceScheduleCommand(events);
                }
            } else {
                long identifier = this.a.s();
                // The 4-byte identifier is already read, so the private payload is the rest of the
                // command; a command length of 10 leaves 6 bytes.
                byte[] privateBytes = new byte[commandLength - 4];
                this.a.b(0, privateBytes, commandLength - 4);
                spliceCommand = new PrivateCommand(identifier, ptsAdjustment, privateBytes);
            }
        } else {
            spliceCommand = new SpliceNullCommand();
        }
        // A missing command gives Metadata with no entries instead of null.
        return spliceCommand == null ? new Metadata(new Metadata.Entry[0]) : new Metadata(spliceCommand);
    }
}
