package app.encoder;

/**
 * Type of the builder argument of the FieldDescriptor constructor, which does not keep it; it holds
 * nothing.
 */
public final class FieldDescriptorBuilder {
}
