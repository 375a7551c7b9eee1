// Stand-in for the YouTube Android Player API's unchecked wrapper of a player service failure.
package youtubeplayer;

import android.os.RemoteException;

public class PlayerRuntimeException extends RuntimeException {
    public PlayerRuntimeException(RemoteException cause) {
        super(cause);
    }
}
