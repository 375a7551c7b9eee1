// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader, with its
// OnThumbnailLoadedListener a_2.
package s2;

public interface c_2 {

    interface a_2 {
    }
}
