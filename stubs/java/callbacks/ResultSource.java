// Stand-in for the Firebase task source whose results reach a Callback.
package callbacks;

public interface ResultSource {

    interface Callback {
    }
}
