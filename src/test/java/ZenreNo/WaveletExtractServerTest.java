/*
 * Starts the RMI server on a free local port and looks the remote object up through the registry.
 * It checks that a remote call returns the same features as a direct call, and that calls made
 * after the remote dispose fail as RemoteException.
 */
package ZenreNo;

import org.junit.Test;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import static org.junit.Assert.*;

public class WaveletExtractServerTest
{
    @Test
    public void remoteCallersGetTheFeatures() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed before main
        // creates the registry on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        WaveletExtractServer.main(new String[]{Integer.toString(port)});
        WaveletExtractRemote remote =
            (WaveletExtractRemote) LocateRegistry.getRegistry("localhost", port).lookup("WaveletExtract");
        WaveletExtractTest.assertFeatures(new double[]{2, 8, 32, 162},
                                          remote.ZenreNo(1, WaveletExtractTest.sOneToEight)[0]);
        remote.dispose();
        // The disposed component throws MWException, which ZenreNo wraps in a RemoteException for
        // the caller.
        assertThrows(RemoteException.class, () -> remote.ZenreNo(1, 7));
    }
}
