package unnamed;

/** Stand-in for protobuf's AbstractParser under the app's obfuscated name (see u101e). */
public abstract class u278<T> implements u103f<T> {
}
