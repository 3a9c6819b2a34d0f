// Stand-in for the MATLAB Runtime's Java API, which runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MWMCR
{
    private static final Pattern sError = Pattern.compile("error: (.*)");

    private final File fDirectory;
    private volatile boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /** Extracts the component's MATLAB file from the options' CTF source into the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        File directory = options.getExtractLocation().getDirectory(componentId);
        String fileName = componentName + ".m";
        try {
            byte[] archive = options.getCtfSource().read(fileName);
            Files.createDirectories(directory.toPath());
            Files.write(new File(directory, fileName).toPath(), archive);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + fileName + ": " + e);
        }
        return new MWMCR(directory);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Arrays.asList(), Arrays.asList((Object[]) args), signature);
    }

    /** Runs the function in octave-cli and sets each element of lhs to that output's rows. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) throw new MWException("The MATLAB Runtime of this instance has been disposed.");
        StringJoiner call = new StringJoiner(",", signature.fName + "(", ")");
        for (Object arg : rhs) call.add(toOctave(arg));
        Path script = null, out = null, err = null;
        try {
            // The inputs go into a script file, since the command line's length is capped.
            script = Files.createTempFile("mcr", ".m");
            out = Files.createTempFile("mcr", ".out");
            err = Files.createTempFile("mcr", ".err");
            Files.writeString(script, "addpath(" + quote(fDirectory.getPath()) + ");\n"
                + "o = cell(1," + lhs.size() + ");\n[o{:}] = " + call + ";\n"
                + "fid = fopen(" + quote(out.toString()) + ", 'w');\n"
                + "for k = 1:numel(o) x = double(o{k}); fprintf(fid, '%d %d ', size(x)); fprintf(fid, '%.17g ', x.'); end\n"
                + "fclose(fid);\n");
            // Each call here starts a separate octave-cli process on a script that adds the
            // extract folder to the path, calls the function, and writes each output as its size
            // followed by its elements. The MATLAB Runtime itself does not run GNU Octave.
            Process p = new ProcessBuilder("octave-cli", "-q", "--norc", script.toString())
                .redirectError(err.toFile()).start();
            p.getInputStream().transferTo(System.out);
            if (p.waitFor() != 0) {
                String message = Files.readString(err);
                Matcher m = sError.matcher(message);
                throw new MWException(m.find() ? m.group(1) : message);
            }
            String[] t = Files.readString(out).trim().split("\\s+");
            int k = 0;
            for (int i = 0; i < lhs.size(); i++) {
                double[][] x = new double[Integer.parseInt(t[k++])][Integer.parseInt(t[k++])];
                for (double[] row : x)
                    for (int j = 0; j < row.length; j++) row[j] = Double.parseDouble(t[k++]);
                lhs.set(i, x);
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        } finally {
            for (Path f : new Path[]{script, out, err})
                if (f != null) f.toFile().delete();
        }
    }

    private static String toOctave(Object arg) throws MWException
    {
        // Only numbers, double vectors and matrices, and strings are converted here, and any other
        // type, null included, throws. The MATLAB Runtime also accepts its own MWArray types.
        if (arg instanceof Number) return Double.toString(((Number) arg).doubleValue());
        if (arg instanceof double[]) return Arrays.toString((double[]) arg);
        if (arg instanceof double[][]) return Arrays.deepToString((double[][]) arg).replace("], [", "; ");
        if (arg instanceof String) return quote((String) arg);
        throw new MWException("Unsupported input type: " + (arg == null ? null : arg.getClass().getName()));
    }

    private static String quote(String s)
    {
        return "'" + s.replace("'", "''") + "'";
    }

    public void dispose()
    {
        fDisposed = true;
    }
}
