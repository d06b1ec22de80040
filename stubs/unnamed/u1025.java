package unnamed;

/** Stand-in for protobuf's MessageOrBuilder under the app's obfuscated name (see u101e). */
public interface u1025 {
}
