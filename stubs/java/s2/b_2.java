// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader.ErrorReason (the stand-in
// loader does not fail).
package s2;

public enum b_2 {
}
