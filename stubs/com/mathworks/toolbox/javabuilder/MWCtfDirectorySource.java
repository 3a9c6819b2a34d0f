// Stand-in for the MATLAB Runtime's Java API, which runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fDirectory;

    public MWCtfDirectorySource(String directory)
    {
        fDirectory = directory;
    }

    public byte[] read(String fileName) throws IOException
    {
        return Files.readAllBytes(Paths.get(fDirectory, fileName));
    }
}
