/*
 * Holds at most one of two payloads for a streaming request and converts it to and from the
 * protobuf wire format. payloadCase_ records which payload payload_ holds: 0 for none, 1 for a
 * StreamingConfig under field 1, and 2 for an f.j.k.g value under field 2. g writes the payload,
 * and c computes the same size and caches it in i_3. j dispatches on the ordinal of its method
 * argument to return the default instance, merge another request into this one, parse a stream
 * into this instance, create new objects, or hand out the lazily created parser.
 */
package app.speech.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.q_2;
import f.j.k.r;

import java.io.IOException;

public final class StreamRequest extends l<StreamRequest, StreamRequest.RequestBuilder>
        implements q_2 {
    /**
     * Built once in the static initializer, which calls o() on it after construction; j returns it
     * for ordinals 0 and 6 and after parsing, and each builder passes it to its superclass.
     */
    public static final StreamRequest DEFAULT_INSTANCE;
    /**
     * Created lazily under a lock on the class in ordinal 7; it is volatile so the unlocked first
     * null check sees a fully published value.
     */
    public static volatile r<StreamRequest> PARSER;
    public Object payload_;
    /**
     * 0 means no payload is set; payload_ is read as a StreamingConfig only when this is 1, and as
     * f.j.k.g only when it is 2.
     */
    public int payloadCase_ = 0;

    public StreamRequest() {
    }

    @Override
    public void g(CodedOutputStream codedOutputStream) throws IOException {
        // The two checks exclude each other, so at most one field is written, and case 0 writes
        // nothing.
        if (this.payloadCase_ == 1) {
            codedOutputStream.t(1, (StreamingConfig) this.payload_);
        }
        if (this.payloadCase_ == 2) {
            codedOutputStream.p(2, (f.j.k.g) this.payload_);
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
                StreamRequest streamRequest = (StreamRequest) obj2;
                // the payload case of the other message picks the visit
                RequestCase requestCase = null;
                // Maps the other message's case: 0 gives STREAMINGREQUEST_NOT_SET, 1
                // STREAMING_CONFIG and 2 AUDIO_CONTENT; any other value leaves requestCase null,
                // and the enum switch below then throws NullPointerException.
                int otherCase = streamRequest.payloadCase_;
                if (otherCase != 0) {
                    if (otherCase != 1) {
                        if (otherCase == 2) {
                            requestCase = RequestCase.AUDIO_CONTENT;
                        }
                    } else {
                        requestCase = RequestCase.STREAMING_CONFIG;
                    }
                } else {
                    requestCase = RequestCase.STREAMINGREQUEST_NOT_SET;
                }
                switch (requestCase) {
                    case STREAMING_CONFIG:
                        // The first argument tells the visitor whether this message currently
                        // holds a config, so it gets this side's presence along with both
                        // payloads.
                        this.payload_ = visitor.n(this.payloadCase_ == 1, this.payload_, streamRequest.payload_);
                        break;
                    case AUDIO_CONTENT:
                        this.payload_ = visitor.m(this.payloadCase_ == 2, this.payload_, streamRequest.payload_);
                        break;
                    case STREAMINGREQUEST_NOT_SET:
                        visitor.k(this.payloadCase_ != 0);
                        break;
                }
                // Only for visitor l.h.a is the case number copied, and only when the other
                // message has one set; a 0 there keeps this message's own case.
                if (visitor == l.h.a) {
                    int i = streamRequest.payloadCase_;
                    if (i != 0) {
                        this.payloadCase_ = i;
                    }
                }
                return this;
            case 2:
                f.j.k.h codedInputStream = (f.j.k.h) obj;
                f.j.k.j extensionRegistry = (f.j.k.j) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as field*8+type, so 10 is field 1
                        // and 18 is field 2, both length-delimited; 0 marks the end of input.
                        int tag = codedInputStream.o();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            l.b configBuilder = null;
                            // When a config is already held, a builder from its f() receives the
                            // newly read config through m(), and the result of k() replaces the
                            // payload; otherwise the read value is stored as is.
                            if (this.payloadCase_ == 1) {
                                configBuilder = ((StreamingConfig) this.payload_).f();
                            }
                            this.payload_ = codedInputStream.f(StreamingConfig.DEFAULT_INSTANCE.m(), extensionRegistry);
                            if (configBuilder != null) {
                                configBuilder.m((StreamingConfig) this.payload_);
                                this.payload_ = configBuilder.k();
                            }
                            this.payloadCase_ = 1;
                        } else if (tag != 18) {
                            // Any other tag goes to r, and a false result stops the loop.
                            if (!codedInputStream.r(tag)) {
                                done = true;
                            }
                        } else {
                            // Field 2 overwrites whatever payload came before, so the last payload
                            // tag read decides the case; for tags 10 then 18 the result is case 2.
                            this.payloadCase_ = 2;
                            this.payload_ = codedInputStream.d();
                        }
                    } catch (InvalidProtocolBufferException e1) {
                        throw new RuntimeException(e1);
                    } catch (IOException e2) {
                        // I/O failures are rethrown unchecked around an
                        // InvalidProtocolBufferException that keeps only the original message
                        // text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // After parsing, control leaves the switch, and the call returns DEFAULT_INSTANCE
                // rather than this.
                break;
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (PARSER == null) {
                    synchronized (StreamRequest.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 3:
                return null;
            case 4:
                return new StreamRequest();
            case 5:
                return new RequestBuilder();
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        StreamRequest streamRequest = new StreamRequest();
        DEFAULT_INSTANCE = streamRequest;
        streamRequest.o();
    }

    @Override
    public int c() {
        int size;
        // The cached size is returned unless it is -1; otherwise it is computed once below and
        // stored.
        size = this.i_3;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if (this.payloadCase_ == 1) {
            i = 0 + CodedOutputStream.i(1, (StreamingConfig) this.payload_);
        }
        if (this.payloadCase_ == 2) {
            i += CodedOutputStream.c(2, (f.j.k.g) this.payload_);
        }
        this.i_3 = i;
        return i;
    }

    /**
     * The constructor discards its number, so the mapping from payloadCase_ to a constant lives
     * only in the merge branch of j.
     */
    public enum RequestCase implements f.j.k.m.a {
        STREAMING_CONFIG(1),
        AUDIO_CONTENT(2),
        STREAMINGREQUEST_NOT_SET(0);

        RequestCase(int i) {
        }
    }

    public static final class RequestBuilder extends l.b<StreamRequest, RequestBuilder>
            implements q_2 {
        public RequestBuilder() {
            super(StreamRequest.DEFAULT_INSTANCE);
        }
    }
}
