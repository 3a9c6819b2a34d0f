// Stand-in for the MATLAB Runtime's Java API, which runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public byte[] read(String fileName) throws IOException
    {
        try (InputStream in = fClass.getResourceAsStream(fileName)) {
            if (in == null) throw new FileNotFoundException(fileName);
            return in.readAllBytes();
        }
    }
}
