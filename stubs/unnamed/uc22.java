package unnamed;

import java.io.IOException;

/** Stand-in for protobuf's CodedInputStream under the app's obfuscated name (see u101e). */
public abstract class uc22 {

    /** The next field's tag, 0 at the end. */
    public abstract int ԟ() throws IOException;

    /** A string field, which must be UTF-8. */
    public abstract String Ԟ() throws IOException;

    /** An int64 field. */
    public abstract long ӻ() throws IOException;

    /** Reads past the field of that tag; false if the tag ends a group. */
    public abstract boolean skipField(int tag) throws IOException;
}
