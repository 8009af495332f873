/*
 * Carries a list of SegmentItem values, a final flag and a float score, encoded as fields 1, 2 and
 * 3. g writes the items in list order, then writes the flag and the score only when they differ
 * from their defaults. c computes the same size and caches it in i_3. j dispatches on an ordinal
 * to merge another segment field by field, parse a stream into this instance, or return the
 * default instance, new instances, a builder or the lazily created parser.
 */
package app.speech.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.p;
import f.j.k.q_2;
import f.j.k.r;
import f.j.k.s;

import java.io.IOException;

public final class StreamSegment extends l<StreamSegment, StreamSegment.Builder>
        implements q_2 {
    public static final StreamSegment DEFAULT_INSTANCE;
    public static volatile r<StreamSegment> PARSER;
    public int bitField0_;
    /**
     * Starts as the s.i list; the parse branch replaces it through l.p before adding whenever its
     * g flag is false.
     */
    public f.j.k.m.b<SegmentItem> items_ = (f.j.k.m.b<SegmentItem>) (f.j.k.m.b) s.i;
    public boolean isFinal_;
    /**
     * Written only when not equal to 0.0f; because -0.0f == 0.0f in Java, a negative-zero score is
     * left out, while NaN is written.
     */
    public float score_;

    public StreamSegment() {
    }

    @Override
    public void g(CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < ((s) this.items_).size(); i++) {
            codedOutputStream.t(1, (p) ((s) this.items_).get(i));
        }
        // False is the default and is not written, so a false flag adds no bytes.
        if (this.isFinal_) {
            codedOutputStream.o(2, this.isFinal_);
        }
        if (this.score_ != 0.0f) {
            codedOutputStream.q(3, Float.floatToRawIntBits(this.score_));
        }
    }

    @Override
    public final Object j(l.i method, Object obj, Object obj2) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                l.j visitor = (l.j) obj;
                StreamSegment streamSegment = (StreamSegment) obj2;
                this.items_ = visitor.g(this.items_, streamSegment.items_);
                boolean isFinal = this.isFinal_;
                boolean otherIsFinal = streamSegment.isFinal_;
                // Each side's flag is passed twice, once where the score call below passes its
                // non-zero test, because for a boolean the value itself decides whether it counts
                // as set.
                this.isFinal_ = visitor.h(isFinal, isFinal, otherIsFinal, otherIsFinal);
                float score = this.score_;
                boolean hasScore = score != 0.0f;
                float otherScore = streamSegment.score_;
                // The score counts as set only when it is non-zero, the same test g uses before
                // writing it.
                this.score_ = visitor.d(hasScore, score, otherScore != 0.0f, otherScore);
                if (visitor == l.h.a) {
                    // For visitor l.h.a, the other segment's bitField0_ bits are OR'd in, so a bit
                    // set on either side stays set.
                    this.bitField0_ |= streamSegment.bitField0_;
                }
                return this;
            case 2:
                boolean done = false;
                f.j.k.h codedInputStream = (f.j.k.h) obj;
                f.j.k.j extensionRegistry = (f.j.k.j) obj2;
                while (!done) {
                    try {
                        int tag = codedInputStream.o();
                        if (tag != 0) {
                            // Each field-1 occurrence appends one parsed SegmentItem, so repeated
                            // items keep their stream order.
                            if (tag == 10) {
                                if (!((f.j.k.c) this.items_).g) {
                                    this.items_ = l.p(this.items_);
                                }
                                ((f.j.k.c) this.items_).add(codedInputStream.f(SegmentItem.DEFAULT_INSTANCE.m(), extensionRegistry));
                            } else if (tag != 16) {
                                // Tag 29 is field 3 with wire type 5, a fixed 32-bit value whose
                                // bits are reinterpreted as the float; tag 16 (field 2, varint)
                                // sets the flag.
                                if (tag == 29) {
                                    this.score_ = Float.intBitsToFloat(codedInputStream.i());
                                } else if (!codedInputStream.r(tag)) {
                                    done = true;
                                }
                            } else {
                                this.isFinal_ = codedInputStream.c();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // I/O failures are rethrown unchecked around an
                        // InvalidProtocolBufferException that carries the same message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (PARSER == null) {
                    synchronized (StreamSegment.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 3:
                ((f.j.k.c) this.items_).g = false;
                return null;
            case 4:
                return new StreamSegment();
            case 5:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        StreamSegment streamSegment = new StreamSegment();
        DEFAULT_INSTANCE = streamSegment;
        streamSegment.o();
    }

    @Override
    public int c() {
        int size;
        // Returns the cached size unless it is -1.
        size = this.i_3;
        if (size != -1) {
            return size;
        }
        int i = 0;
        for (int i2 = 0; i2 < ((s) this.items_).size(); i2++) {
            i += CodedOutputStream.i(1, (p) ((s) this.items_).get(i2));
        }
        if (this.isFinal_) {
            i += CodedOutputStream.b(2, this.isFinal_);
        }
        if (this.score_ != 0.0f) {
            // Field 3 costs k(3) plus 4 for its fixed 32-bit payload, whatever the score's value.
            i += CodedOutputStream.k(3) + 4;
        }
        this.i_3 = i;
        return i;
    }

    public static final class Builder extends l.b<StreamSegment, Builder> implements q_2 {
        public Builder() {
            super(StreamSegment.DEFAULT_INSTANCE);
        }
    }
}
