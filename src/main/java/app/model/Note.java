/*
 * Represents a message whose only data is text_, written as field 1 when it is non-empty. c()
 * computes the encoded length and caches it in i_3, and g() writes the same field under the same
 * empty check. j() switches on an ordinal to create instances, merge, parse, or hand out the
 * shared default instance and a lazily built PARSER.
 */
package app.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.q_2;
import f.j.k.r;

import java.io.IOException;

public final class Note extends l<Note, Note.Builder> implements q_2 {
    public static final Note DEFAULT_INSTANCE = new Note();
    public static volatile r<Note> PARSER;
    public String text_ = "";

    public static final class Builder extends l.b<Note, Builder> implements q_2 {
        public Builder(BuilderTag builderTag) {
            super(Note.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.o();
    }

    @Override
    public int c() {
        // A value of -1 means the size has not been computed yet. Once a size is stored, later
        // changes to text_ are not reflected until i_3 is set back to -1.
        int memoized = this.i_3;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.text_.isEmpty()) {
            size = 0 + CodedOutputStream.j(1, this.text_);
        }
        this.i_3 = size;
        return size;
    }

    @Override
    public void g(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.text_.isEmpty()) {
            codedOutputStream.u(1, this.text_);
        }
    }

    // Dispatches the message operation selected by the ordinal of method.
    @Override
    public final Object j(l.i method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4:
                return new Note();
            case 0:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 5:
                return new Builder((BuilderTag) null);
            case 1:
                l.j visitor = (l.j) arg0;
                Note other = (Note) arg1;
                this.text_ = visitor.b(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                return this;
            case 2:
                f.j.k.h input = (f.j.k.h) arg0;
                f.j.k.j registry = (f.j.k.j) arg1;
                boolean done = false;
                while (!done) {
                    // InvalidProtocolBufferException extends IOException, so it must be caught
                    // first, and it is wrapped as is. Any other IOException is first turned into
                    // one carrying its message.
                    try {
                        int tag = input.o();
                        // A tag is the field number times eight plus the wire type, so field 1
                        // with type 2 gives 10. Tag 0 ends the loop, and any other tag ends it
                        // only when input.r(tag) returns false.
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!input.r(tag)) {
                                done = true;
                            }
                        } else {
                            this.text_ = input.n();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            // The parsing case has no return of its own and falls through to here, so it also
            // returns DEFAULT_INSTANCE.
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // This is double-checked locking. PARSER is volatile, so a thread that sees it
                // non-null sees a fully built object, and the lock on Note.class keeps two threads
                // from both creating it.
                if (PARSER == null) {
                    synchronized (Note.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
