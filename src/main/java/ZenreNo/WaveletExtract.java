package ZenreNo;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>WaveletExtract</code> class wraps the MATLAB component
 * <code>ZenreNo</code> running in-process. The
 * <code>WaveletExtract(MWComponentOptions)</code> constructor creates its
 * MATLAB Runtime from the <code>MWComponentOptions</code> instance
 * provided as its argument.
 * 
 * <p>
 * Call <code>dispose</code> to release an instance, or
 * <code>disposeAllInstances</code> to release every live instance.
 * 
 * @see MWComponentOptions
 * @see MWCtfExtractLocation
 */
public class WaveletExtract extends MWComponentInstance<WaveletExtract>
{
    /**
     * Every live instance is registered here so disposeAllInstances can release them; access is
     * always guarded by the class lock.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    /**
     * Describes the single entry point: at most one input and one output, with no varargin or
     * varargout, so extra arguments are not accepted.
     */
    private static final MWFunctionSignature sWaveletExtraction0Signature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "WaveletExtraction0",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);


    /**
     * Constructs a new instance of the <code>WaveletExtract</code> class.
     *
     * @param mcr The MATLAB Runtime backing this instance
     *
     * @exception MWException An error has occurred during the
     *                        creation of the instance.
     */
    private WaveletExtract(final MWMCR mcr) throws MWException
    {
        // The runtime is bound to this instance before it is registered, so a failure in super
        // leaves nothing in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(WaveletExtract.class) {
            // Registration happens under the class lock because dispose and disposeAllInstances
            // mutate the same set from other threads.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>WaveletExtract</code> class
     * using the default component options, which use
     * <code>MWCtfExtractLocation.EXTRACT_TO_CACHE</code>.
     * 
     * @exception MWException An error has occurred during the
     *                        creation of the instance.
     */
    public WaveletExtract() throws MWException
    {
        this(WaveletExtraction0MCRFactory.newInstance());
    }

    /**
     * Builds component options that extract the CTF archive to, and read it
     * from, the given location.
     * 
     * @param pathToArchive A fully qualified or relative name that
     *                      specifies the location of the CTF archive
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToArchive)
    {
        // The same path serves as both extraction target and directory source, so the archive is
        // expected to be found where it is extracted.
        return new MWComponentOptions(
                                               new MWCtfExtractLocation(
                                               pathToArchive), 
                                               new MWCtfDirectorySource(
                                               pathToArchive));
    }

    public WaveletExtract(String pathToArchive) throws MWException
    {
        // Passing options that carry a CTF source stops the factory from substituting the class
        // loader source.
        this(WaveletExtraction0MCRFactory.newInstance(getPathToComponentOptions(pathToArchive)));
    }

    /**
     * Constructs a new instance of the <code>WaveletExtract</code> class.
     * Refer to the MATLAB Compiler SDK documentation for details on
     * customizing instantiation.
     * 
     * @param componentOptions Specifies the options for creating
     *                          the MCR
     *
     * @exception MWException An error has occurred during the
     *                        creation of the instance.
     */
    public WaveletExtract(MWComponentOptions componentOptions) throws MWException
    {
        this(WaveletExtraction0MCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // The finally block deregisters the instance even when the native release throws, so
        // disposeAllInstances will not dispose it a second time.
        try {
            super.dispose();
        } finally {
            synchronized(WaveletExtract.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the first MATLAB function represented by this class.
     * Any error is printed to standard error instead of being thrown as a
     * Java exception.
     * 
     * @param args The input arguments
     */
    public static void main (String[] args)
    {
        try {
            MWMCR mcr = WaveletExtraction0MCRFactory.newInstance();
            // The runtime is disposed only on success; if runMain throws, the stack trace is
            // printed and disposal is skipped.
            mcr.runMain( sWaveletExtraction0Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace ();
        }
    }
    
    /**
     * Frees native resources associated with all live instances
     */
    public static void disposeAllInstances()
    {
        synchronized(WaveletExtract.class) {
            // dispose() removes each instance from sInstances, so iterate over a copy
            for (Disposable i : new ArrayList<Disposable>(sInstances)) i.dispose();
            // Clearing after the loop drops any entry whose dispose failed to remove it, so the
            // set is empty on return.
            sInstances.clear();
        }
    }


    /**
     * 
     * These methods invoke the first MATLAB function this class represents. {@link com.mathworks.toolbox.javabuilder.MWException MWException }is
     * thrown if MATLAB raises an exception during the execution of a function.
     * 
     * @exception MWException An error has occurred during the
     *                        function call or during creation
     *                        of the return argument lhs.
     */
    public void ZenreNo(List lhs, List rhs) throws MWException
    {
       // The caller supplies lhs to receive results; its size is not checked here against the
       // one-output limit.
       fMCR.invoke(lhs, rhs, sWaveletExtraction0Signature);
    }
    public void ZenreNo(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList writes through to the arrays, so results placed in lhs are visible in the
        // caller's array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sWaveletExtraction0Signature);
    }
    public Object[] ZenreNo(int nargout, Object... rhs) throws MWException
    {
        // The array length fixes how many outputs are requested, for example nargout 1 returns a
        // one-element array and 0 returns an empty one.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sWaveletExtraction0Signature),
                    sWaveletExtraction0Signature);
        return lhs;
    }
}
