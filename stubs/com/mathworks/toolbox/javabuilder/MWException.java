// Stand-in for the MATLAB Runtime's Java API, which runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
