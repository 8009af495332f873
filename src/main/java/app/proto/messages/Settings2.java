/*
 * Carries three optional scalars in protobuf wire form: level (field 1, varint), enabled (field 2,
 * varint) and timeoutMillis (field 3, 64-bit fixed), marked present by bits 1, 2 and 4 of
 * bitField0_. c() sums and caches the size of the present fields, g() writes them in field order,
 * and j() merges, parses, creates instances and builders, and lazily builds PARSER. With no
 * repeated fields, it needs no list handling.
 */
package app.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.q_2;
import f.j.k.r;

import java.io.IOException;

public final class Settings2 extends l<Settings2, Settings2.Builder> implements q_2 {
    public static final Settings2 DEFAULT_INSTANCE;
    public static volatile r<Settings2> PARSER;
    /**
     * Bit values 1, 2 and 4 mark level, enabled and timeoutMillis; for example 5 means level and
     * timeoutMillis are set and enabled is not.
     */
    public int bitField0_;
    public boolean enabled;
    public int level;
    public long timeoutMillis;


    public static final class Builder extends l.b<Settings2, Builder> implements q_2 {
        public Builder() {
            super(Settings2.DEFAULT_INSTANCE);
        }

        public Builder(ConstructorMarker constructorMarker) {
            super(Settings2.DEFAULT_INSTANCE);
        }
    }

    static {
        Settings2 DEFAULT_INSTANCE2 = new Settings2();
        DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
        DEFAULT_INSTANCE2.o();
    }

    /**
     * All fields keep their Java defaults of 0, false and 0L, with no presence bits set.
     */
    public Settings2() {
    }

    @Override
    public int c() {
        int size = this.i_3;
        if (size != -1) {
            return size;
        }
        int i = 0;
        // z starts true and is cleared when bit 4 is absent, so timeoutMillis is counted only when
        // that bit is set; with bitField0_ = 5, level and timeout are counted and enabled is
        // skipped.
        boolean z = true;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.f(1, this.level);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.b(2, this.enabled);
        }
        if ((this.bitField0_ & 4) != 4) {
            z = false;
        }
        if (z) {
            i += CodedOutputStream.e(3, this.timeoutMillis);
        }
        this.i_3 = h_3.a() + i;
        return this.i_3;
    }

    @Override
    public void g(CodedOutputStream output) throws IOException {
        // Fields are written in order 1, 2, 3, and each is skipped when its presence bit is clear.
        if ((this.bitField0_ & 1) == 1) {
            output.s(1, this.level);
        }
        boolean z = true;
        if ((this.bitField0_ & 2) == 2) {
            output.o(2, this.enabled);
        }
        if ((this.bitField0_ & 4) != 4) {
            z = false;
        }
        if (z) {
            output.r(3, this.timeoutMillis);
        }
        h_3.d(output);
    }

    @Override
    public final Object j(l.i method, Object arg0, Object arg1) {
        boolean z;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                l.j visitor = (l.j) arg0;
                Settings2 other = (Settings2) arg1;
                // Each scalar goes to its visitor method with both sides' presence flags, and the
                // result replaces this side's value even when neither side had it set.
                this.level = visitor.l((this.bitField0_ & 1) == 1, this.level, (other.bitField0_ & 1) == 1, other.level);
                this.enabled = visitor.h((this.bitField0_ & 2) == 2, this.enabled, (other.bitField0_ & 2) == 2, other.enabled);
                this.timeoutMillis = visitor.j((this.bitField0_ & 4) == 4, this.timeoutMillis, (other.bitField0_ & 4) == 4, other.timeoutMillis);
                // Only with l.h.a are other's bits OR-ed in; other visitors leave this side's bits
                // unchanged.
                if (visitor == l.h.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                z = false;
                f.j.k.h input = (f.j.k.h) arg0;
                f.j.k.j extensionRegistry = (f.j.k.j) arg1;
                while (!z) {
                    try {
                        int tag = input.o();
                        if (tag != 0) {
                            // Tags are field number times 8 plus wire type: 8 and 16 are fields 1
                            // and 2 as varints, and 25 is field 3 as 64-bit fixed; unknown tags go
                            // to r, and a false result stops the loop.
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.level = input.j();
                            } else if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.enabled = input.c();
                            } else if (tag != 25) {
                                if (!r(tag, input)) {
                                    z = true;
                                }
                            } else {
                                this.bitField0_ |= 4;
                                this.timeoutMillis = input.e();
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Settings2();
            case 5:
                return new Builder((ConstructorMarker) null);
            case 6:
                break;
            case 7:
                // Double-checked on a volatile field, so at most one parser is created and readers
                // see it fully built.
                if (PARSER == null) {
                    synchronized (Settings2.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
