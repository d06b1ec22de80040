package unnamed;

/** Stand-in for protobuf's ExtensionRegistryLite under the app's obfuscated name (see u101e). */
public class ud88 {
}
