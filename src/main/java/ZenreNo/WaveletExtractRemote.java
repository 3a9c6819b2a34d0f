package ZenreNo;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * This interface wraps the MATLAB component
 * <code>ZenreNo</code> for remote access.
 */
public interface WaveletExtractRemote extends Poolable 
{
    
    
    /**
    * These methods invoke the first MATLAB function this interface represents.
    * 
    * @exception RemoteException An error has occurred during the
    *                            function call or during creation
    *                            of the return argument lhs.
    */
    Object[] ZenreNo(int nargout, Object... rhs) throws RemoteException;

    /**
     * Frees native resources associated with this remote object
     * @throws RemoteException An error occurred during disposal.
     */
    void dispose() throws RemoteException;
}
