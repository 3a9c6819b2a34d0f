package ZenreNo;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/***
 * This class creates the MATLAB Runtime used by the <code>WaveletExtract</code> class.
 * 
 * <p>
 * This class is used to initialize the MATLAB runtime in all the constructors of the <code>WaveletExtract</code> class.
 * <p>
 * The <code>MWComponentOptions</code> instance passed to <code>newInstance</code> controls
 * how the CTF archive is accessed and extracted; if it names no CTF source, the
 * class loader source of the default options is used.
 */
public class WaveletExtraction0MCRFactory
{
    // Unique id of the component
    private static final String sComponentId = "WaveletExtra_E667328542C7278FA6C5CB06444AA246";
    
    // Name of the component
    private static final String sComponentName = "WaveletExtraction0";
    
    // Shared component options
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(WaveletExtraction0MCRFactory.class));
    
    // Constructor made private
    private WaveletExtraction0MCRFactory()
    {
        // Never called.
    }

    /**
     * A null componentOptions fails on the getCtfSource call before any runtime is created.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        //Add a default ctf source, if one is not specified.
        if (null == componentOptions.getCtfSource()) {
            // The options are copied before the source is set, so the caller's object and the
            // shared defaults are never modified.
            componentOptions = new MWComponentOptions(componentOptions);
            // Only the CTF source is borrowed from the defaults; the caller's extract location and
            // other settings are kept.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The id and name identify this component's archive to the runtime, and the int array
        // gives the runtime version the component requires.
        return MWMCR.newInstance(
            componentOptions, 
            WaveletExtraction0MCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{9,3,0}
        );
    }
    
    public static MWMCR newInstance() throws MWException
    {
        // The shared defaults already carry a CTF source, so no copy is made and the same options
        // object is reused on every call.
        return newInstance(sDefaultComponentOptions);
    }
}
