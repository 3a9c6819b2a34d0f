package ZenreNo;

import com.mathworks.toolbox.javabuilder.MWException;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serves the MATLAB component <code>ZenreNo</code> to remote callers as a
 * <code>WaveletExtractRemote</code> bound under the name <code>WaveletExtract</code>.
 */
public class WaveletExtractServer extends UnicastRemoteObject implements WaveletExtractRemote
{
    private final WaveletExtract fComponent;

    /**
     * The superclass constructor exports this object for remote calls, and starting the component
     * can throw MWException.
     */
    public WaveletExtractServer() throws MWException, RemoteException
    {
        fComponent = new WaveletExtract();
    }

    public Object[] ZenreNo(int nargout, Object... rhs) throws RemoteException
    {
        try {
            return fComponent.ZenreNo(nargout, rhs);
        } catch (MWException e) {
            // Remote callers see only the component's error message, carried in a RemoteException.
            throw new RemoteException(e.getMessage());
        }
    }

    public void dispose()
    {
        fComponent.dispose();
    }

    /**
     * Creates an RMI registry on the port given as the first argument, 1099 by default, and
     * serves the component there until the process is stopped.
     */
    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
        // rebind replaces any earlier binding of the name, and the exported server keeps the JVM
        // running after main returns.
        LocateRegistry.createRegistry(port).rebind("WaveletExtract", new WaveletExtractServer());
        System.out.println("WaveletExtract is served on port " + port);
    }
}
