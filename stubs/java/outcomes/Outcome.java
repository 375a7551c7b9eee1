// Stand-in for the Firebase result type whose arrival alone is reported (its content is unused).
package outcomes;

public final class Outcome {
}
