// Stand-in for the MATLAB Runtime's Java API, which runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    // The counts and varargs are left to Octave, which checks them when the function is called.
    final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String functionName, int maxInputs,
                               boolean hasVarargin)
    {
        fName = functionName;
    }
}
