/*
 * Holds up to three optional fields (an int as field 1, a long as field 2, a string as field 3)
 * and tracks which are present in bits 1, 2 and 4 of bitField. c sums a contribution for each
 * present field plus h_3.a() and caches the total in i_3. g writes the same present fields in
 * field order. j dispatches on a selector ordinal to return the default instance, merge another
 * instance, parse a stream, create instances or builders, or hand out the lazily built shared
 * PARSER.
 */
package app.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.q_2;
import f.j.k.r;

import java.io.IOException;

public final class Attachment extends l<Attachment, Attachment.Builder>
  implements q_2 {
  /**
   * Built once in the static block; j returns it for selector 0 and as the fall-through result
   * after cases 2 and 6.
   */
  public static final Attachment DEFAULT_INSTANCE;
  /**
   * Volatile so that the double-checked creation in case 7 publishes a fully built parser to other
   * threads.
   */
  public static volatile r<Attachment> PARSER;
  /**
   * Presence mask: bit 1 is number_, 2 is timestamp_, 4 is label_. A field is counted and written
   * only when its bit is set, so a zero number_ with bit 1 set is still serialized.
   */
  public int bitField;
  public String label_;
  public int number_;
  public long timestamp_;

  static {
    DEFAULT_INSTANCE = new Attachment();
    Attachment.DEFAULT_INSTANCE.o();
  }

  public Attachment() {
    // Starts label_ as the empty string rather than null, so an unset label still holds a non-null
    // value.
    this.label_ = "";
  }

  @Override
  public int c() {
    // Any value other than -1 is a total from an earlier call and is returned without recounting.
    if (this.i_3 != -1) {
      return this.i_3;
    }
    var serialized = 0;
    if ((this.bitField & 1) == 1) {
      serialized += CodedOutputStream.f(1, this.number_);
    }
    if ((this.bitField & 2) == 2) {
      serialized += CodedOutputStream.e(2, this.timestamp_);
    }
    if ((this.bitField & 4) == 4) {
      serialized += CodedOutputStream.j(3, this.label_);
    }
    this.i_3 = serialized + h_3.a();
    return this.i_3;
  }

  @Override
  public void g(CodedOutputStream output)
      throws IOException {
    // Writes fields in ascending field number, in the same order and under the same bit tests that
    // c uses to count them.
    if ((this.bitField & 1) == 1) {
      output.s(1, this.number_);
    }
    if ((this.bitField & 2) == 2) {
      output.r(2, this.timestamp_);
    }
    if ((this.bitField & 4) == 4) {
      output.u(3, this.label_);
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
        var other = (Attachment) arg1;
        // Each visitor call gets both presence flags and both values, and its result replaces this
        // instance's field.
        this.number_ = visitor.l((this.bitField & 0x1) == 1,
            this.number_,
            (other.bitField & 0x1) == 1,
            other.number_);
        this.timestamp_ = visitor.j((this.bitField & 0x2) == 2,
            this.timestamp_,
            (other.bitField & 0x2) == 2,
            other.timestamp_);
        this.label_ = visitor.b((this.bitField & 0x4) == 4,
            this.label_,
            (other.bitField & 0x4) == 4,
            other.label_);
        // Other's presence bits are ORed in only for the visitor l.h.a; for example, 0b001 here
        // and 0b100 there give 0b101.
        if (visitor == l.h.a) {
          this.bitField |= other.bitField;
        }
        return this;
      }
      case 2: {
        // read the fields from the input stream
        var input = (f.j.k.h) arg0;
        var done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 17 is 16+1 (field 2, 64-bit fixed), and 26 is 24+2 (field 3,
            // length-delimited).
            var tag = input.o();
            if (tag != 0) {
              if (tag == 8) {
                this.bitField |= 1;
                this.number_ = input.j();
                continue;
              }
              if (tag == 17) {
                this.bitField |= 2;
                this.timestamp_ = input.e();
                continue;
              }
              if (tag == 26) {
                // The string is read before bit 4 is set, so a failed read leaves the presence
                // mask unchanged.
                String label = input.m();
                this.bitField |= 4;
                this.label_ = label;
                continue;
              }
              // Other tags go to r; the loop stops when r returns false or when the tag is 0.
              if (r(tag, input)) {
                continue;
              }
            }
            done = true;
          } catch (InvalidProtocolBufferException exception) {
            // Both kinds of failure leave as unchecked exceptions; an IOException is first recast
            // as InvalidProtocolBufferException, keeping only its message.
            throw new RuntimeException(exception);
          } catch (IOException exception) {
            throw new RuntimeException(new InvalidProtocolBufferException(exception.getMessage()));
          }
        }
        break;
      }
      case 3:
        return null;
      case 4:
        return new Attachment();
      case 5:
        return new Builder();
      case 6:
        break;
      case 7:
        // The outer check avoids locking once the parser exists, and the inner check under the
        // lock stops two racing threads from both creating one.
        if (Attachment.PARSER == null) {
          synchronized (Attachment.class) {
            if (Attachment.PARSER == null) {
              Attachment.PARSER = new l.c(DEFAULT_INSTANCE);
            }
          }
        }
        return Attachment.PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public final static class Builder
      extends l.b<Attachment, Attachment.Builder>
      implements q_2 {
    private Builder() {
      super(Attachment.DEFAULT_INSTANCE);
    }

  }

}
