package mapping;

/**
 * Base of the converters that turn lists of pairs into maps; it holds no state of its own.
 */
public class PairListMapConverter {
}
