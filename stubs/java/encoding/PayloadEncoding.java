// Stand-in for the datatransport Encoding class (the format of an event payload): only named as a
// type, as LocalEventStore.DEFAULT_ENCODING.
package encoding;

public final class PayloadEncoding {
}
