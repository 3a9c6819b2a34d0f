// Stand-in for the MATLAB Runtime's Java API, which runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;

/** Where a component's CTF archive, here its MATLAB file, is read from. */
public interface MWCtfSource
{
    byte[] read(String fileName) throws IOException;
}
