/*
 * Holds three RecordBatch fields, one Settings2 field and a repeated list of Attachment values;
 * bits 1, 2, 4 and 8 of bitField mark presence of the first four, and the list is counted by its
 * size. c and g walk fields 1 to 5 in order and substitute default instances for null
 * sub-messages. j handles the same selector cases as Attachment, but its parsing folds a repeated
 * sub-message into the one already held. parseFrom is the stream entry point and goes through l.q
 * with this type's default instance.
 */
package app.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.m;
import f.j.k.p;
import f.j.k.q_2;
import f.j.k.r;
import f.j.k.s;

import java.io.IOException;
import java.io.InputStream;

public final class Payload extends l<Payload, Payload.Builder>
  implements q_2 {
  public static final Payload DEFAULT_INSTANCE;
  public static volatile r<Payload> PARSER;
  public RecordBatch body_;
  public int bitField;
  public RecordBatch footer_;
  public RecordBatch header_;
  /**
   * Starts as the shared s.i list; before an append, case 2 swaps it for l.p(items_) whenever the
   * list's g flag is false.
   */
  public m.b<Attachment> items_;
  /**
   * Has no getter, so c and g inline the choice of Settings2.DEFAULT_INSTANCE when it is null.
   */
  public Settings2 options_;

  static {
    DEFAULT_INSTANCE = new Payload();
    Payload.DEFAULT_INSTANCE.o();
  }

  public Payload() {
    this.items_ = (m.b<Attachment>) (m.b) s.i;
  }

  /**
   * Wraps the stream in f.j.k.h with 4096 as its second argument, passes that and f.j.k.j.a() to
   * l.q, then applies l.a to the result before the cast.
   */
  public static Payload parseFrom(InputStream input) {
    l message = l.q(DEFAULT_INSTANCE, new f.j.k.h(input,
        4096), f.j.k.j.a());
    l.a(message);
    return (Payload) message;
  }

  @Override
  public int c() {
    if (this.i_3 != -1) {
      return this.i_3;
    }
    var serialized = 0;
    if ((this.bitField & 1) == 1) {
      // getHeader substitutes RecordBatch.DEFAULT_INSTANCE for null, so a set bit with a null
      // field counts the default message.
      serialized += CodedOutputStream.i(1, getHeader());
    }
    if ((this.bitField & 2) == 2) {
      serialized += CodedOutputStream.i(2, getBody());
    }
    if ((this.bitField & 4) == 4) {
      serialized += CodedOutputStream.i(3, getFooter());
    }
    if ((this.bitField & 8) == 8) {
      var options = (this.options_ == null)
          ? Settings2.DEFAULT_INSTANCE
          : this.options_;
      serialized += CodedOutputStream.i(4, options);
    }
    // Each item counts as its own field 5 entry, and an empty list adds nothing.
    for (var i = 0; i < ((s) this.items_).size(); i++) {
      serialized += CodedOutputStream.i(5, (p) ((s) this.items_).get(i));
    }
    this.i_3 = serialized + h_3.a();
    return this.i_3;
  }

  @Override
  public void g(CodedOutputStream output)
      throws IOException {
    if ((this.bitField & 1) == 1) {
      output.t(1, getHeader());
    }
    if ((this.bitField & 2) == 2) {
      output.t(2, getBody());
    }
    if ((this.bitField & 4) == 4) {
      output.t(3, getFooter());
    }
    if ((this.bitField & 8) == 8) {
      var options = (this.options_ == null)
          ? Settings2.DEFAULT_INSTANCE
          : this.options_;
      output.t(4, options);
    }
    for (var i = 0; i < ((s) this.items_).size(); i++) {
      output.t(5, (p) ((s) this.items_).get(i));
    }
    h_3.d(output);
  }

  // Dispatches on the ordinal of the runtime's method selector.
  @Override
  public final Object j(l.i method,
      Object arg0,
      Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return DEFAULT_INSTANCE;
      case 1: {
        // merge the fields of another instance through the visitor
        var visitor = (l.j) arg0;
        var other = (Payload) arg1;
        // Sub-message fields use the two-argument visitor call, which gets only the two
        // references, either of which may be null, and no presence flags.
        this.header_ = ((RecordBatch) visitor.c(this.header_,
            other.header_));
        this.body_ = ((RecordBatch) visitor.c(this.body_, other.body_));
        this.footer_ = ((RecordBatch) visitor.c(this.footer_,
            other.footer_));
        this.options_ = ((Settings2) visitor.c(this.options_,
            other.options_));
        this.items_ = visitor.g(this.items_, other.items_);
        if (visitor == l.h.a) {
          this.bitField |= other.bitField;
        }
        return this;
      }
      case 2: {
        // read the fields from the input stream
        var input = (f.j.k.h) arg0;
        var registry = (f.j.k.j) arg1;
        try {
          var done = false;
          while (!done) {
            var tag = input.o();
            // In the default branch, when r returns true the break keeps the loop reading; when it
            // returns false, control falls into case 0 and ends the loop.
            switch (tag) {
              default:
                if (r(tag, input)) {
                  break;
                }
              case 0:
                done = true;
                break;
              // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2; for example, 10 =
              // 1<<3 | 2.
              case 10:
                RecordBatch.Builder headerBuilder;
                // If header_ is already present, a builder is taken from it before it is
                // overwritten, the newly read value goes to that builder's m, and header_ becomes
                // its k result. So a repeated field 1 passes through the first value's builder
                // instead of simply replacing it.
                if ((this.bitField & 0x1) == 1) {
                  headerBuilder = (RecordBatch.Builder) this.header_.f();
                } else {
                  headerBuilder = null;
                }
                this.header_ = ((RecordBatch) input.f(RecordBatch.getParser(),
                    registry));
                if (headerBuilder != null) {
                  headerBuilder.m(this.header_);
                  this.header_ = ((RecordBatch) headerBuilder.k());
                }
                this.bitField |= 1;
                break;
              case 18:
                RecordBatch.Builder bodyBuilder;
                if ((this.bitField & 0x2) == 2) {
                  bodyBuilder = (RecordBatch.Builder) this.body_.f();
                } else {
                  bodyBuilder = null;
                }
                this.body_ = ((RecordBatch) input.f(RecordBatch.getParser(),
                    registry));
                if (bodyBuilder != null) {
                  bodyBuilder.m(this.body_);
                  this.body_ = ((RecordBatch) bodyBuilder.k());
                }
                this.bitField |= 2;
                break;
              case 26:
                RecordBatch.Builder footerBuilder;
                if ((this.bitField & 0x4) == 4) {
                  footerBuilder = (RecordBatch.Builder) this.footer_.f();
                } else {
                  footerBuilder = null;
                }
                this.footer_ = ((RecordBatch) input.f(RecordBatch.getParser(),
                    registry));
                if (footerBuilder != null) {
                  footerBuilder.m(this.footer_);
                  this.footer_ = ((RecordBatch) footerBuilder.k());
                }
                this.bitField |= 4;
                break;
              case 34:
                Settings2.Builder optionsBuilder;
                // Same steps as the RecordBatch fields, but the parser comes from
                // Settings2.DEFAULT_INSTANCE.m().
                if ((this.bitField & 0x8) == 8) {
                  optionsBuilder = (Settings2.Builder) this.options_.f();
                } else {
                  optionsBuilder = null;
                }
                this.options_ = ((Settings2) input.f(Settings2.DEFAULT_INSTANCE.m(),
                    registry));
                if (optionsBuilder != null) {
                  optionsBuilder.m(this.options_);
                  this.options_ = ((Settings2) optionsBuilder.k());
                }
                this.bitField |= 8;
                break;
              case 42:
                // After case 3 clears g, the next append first goes through l.p; each field 5
                // occurrence adds one Attachment in read order.
                if (!((f.j.k.c) this.items_).g) {
                  this.items_ = l.p(this.items_);
                }
                f.j.k.c list = (f.j.k.c) this.items_;
                list.add((Attachment) input.f(Attachment.DEFAULT_INSTANCE.m(),
                    registry));
                break;
            }
          }
        } catch (InvalidProtocolBufferException exception) {
          throw new RuntimeException(exception);
        } catch (IOException exception) {
          throw new RuntimeException(new InvalidProtocolBufferException(exception.getMessage()));
        }
        break;
      }
      // Only items_ changes here, and null is returned.
      case 3:
        // make the item list immutable
        ((f.j.k.c) this.items_).g = false;
        return null;
      case 4:
        return new Payload();
      case 5:
        return new Builder();
      case 6:
        break;
      case 7:
        // Same double-checked creation as in Attachment, relying on PARSER being volatile.
        if (PARSER == null) {
          synchronized (Payload.class) {
            if (PARSER == null) {
              PARSER = new l.c(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    // Reached after parsing in case 2 and for case 6, returning the default instance rather than
    // this.
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns RecordBatch.DEFAULT_INSTANCE whenever the field is null, as do the other two getters,
   * so none of the three ever returns null.
   */
  public RecordBatch getBody() {
    var batch = this.body_;
    return (batch == null) ? RecordBatch.DEFAULT_INSTANCE : batch;
  }

  public RecordBatch getFooter() {
    var batch = this.footer_;
    return (batch == null) ? RecordBatch.DEFAULT_INSTANCE : batch;
  }

  public RecordBatch getHeader() {
    var batch = this.header_;
    return (batch == null) ? RecordBatch.DEFAULT_INSTANCE : batch;
  }

  public final static class Builder
      extends l.b<Payload, Payload.Builder>
      implements q_2 {
    private Builder() {
      super(Payload.DEFAULT_INSTANCE);
    }

  }

}
