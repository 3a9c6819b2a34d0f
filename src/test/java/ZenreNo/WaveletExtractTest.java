/*
 * Tests the WaveletExtract component directly and through its main method by comparing results
 * against expected feature vectors. It covers the calling forms (nargout with varargs, a list of
 * outputs, an array of outputs), reading the MATLAB file from a folder or extracting it to a
 * chosen location, disposal of one or all instances, and errors raised inside the function. Two
 * static helpers are shared with the server test: assertFeatures unwraps a result as exactly one
 * row of doubles, and assertThrowsMessage checks that a call throws MWException with a given text.
 */
package ZenreNo;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class WaveletExtractTest
{
    /**
     * The server test uses this signal too, and both tests expect the features 2, 8, 32 and 162
     * from it.
     */
    static final double[] sOneToEight = {1, 2, 3, 4, 5, 6, 7, 8};

    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    static void assertFeatures(double[] expected, Object result)
    {
        // A result that is not a double[][] fails here with ClassCastException rather than an
        // assertion error.
        double[][] rows = (double[][]) result;
        assertEquals(1, rows.length);
        // The 1e-9 tolerance absorbs rounding in values that come back parsed from text.
        assertArrayEquals(expected, rows[0], 1e-9);
    }

    static void assertThrowsMessage(String message, ThrowingRunnable call)
    {
        String thrown = assertThrows(MWException.class, call).getMessage();
        // The check uses contains, not equals, so extra text around the function's message still
        // passes; the full message is the failure text.
        assertTrue(thrown, thrown.contains(message));
    }

    /** Runs the program on one argument; gives what it printed to standard output, then error. */
    private String[] runMain(String arg)
    {
        // The original streams are kept and restored in finally, so a throwing main cannot leave
        // later tests writing into these buffers.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(), printedError = new ByteArrayOutputStream();
        // Autoflush makes everything printed reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printedError, true));
        try {
            WaveletExtract.main(new String[]{arg});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // Only standard output is trimmed, because the test compares its words.
        return new String[]{printed.toString().trim(), printedError.toString()};
    }

    @Test
    public void mainPrintsTheFeaturesOfASignalFile() throws Exception
    {
        File signal = fFolder.newFile("signal.txt");
        Files.writeString(signal.toPath(), "1 2 3 4\n5 6 7 8\n");
        // The file holds 1 to 8 over two rows, so it must give the same features as sOneToEight.
        assertArrayEquals(new String[]{"2", "8", "32", "162"}, runMain(signal.getPath())[0].split("\\s+"));
        // A missing file makes main print an error and return normally; if main threw, runMain
        // would pass the exception on and fail the test.
        String[] printed = runMain(new File(fFolder.getRoot(), "missing.txt").getPath());
        assertEquals("", printed[0]);
        assertTrue(printed[1], printed[1].contains("unable to find file"));
    }

    @Test
    public void featuresFromJava() throws MWException
    {
        WaveletExtract component = new WaveletExtract();
        assertFeatures(new double[]{2, 8, 32, 162}, component.ZenreNo(1, sOneToEight)[0]);
        // Samples are read row by row, and an odd count is padded with a zero at each level.
        assertFeatures(new double[]{1.5, 34.25, 0.125, 55.125},
                       component.ZenreNo(1, (Object) new double[][]{{1, 2, 3}, {4, 5, 6}})[0]);
        // The list starts with one null slot for the single output, which the call writes by
        // index.
        List<Object> lhs = new ArrayList<Object>(Arrays.asList((Object) null));
        component.ZenreNo(lhs, Arrays.asList((Object) new double[]{3, 4, 5}));
        assertFeatures(new double[]{13, 1, 36}, lhs.get(0));
        // Likewise, the array needs one slot for the one output.
        Object[] lhsArray = new Object[1];
        component.ZenreNo(lhsArray, new Object[]{7});
        assertFeatures(new double[]{49}, lhsArray[0]);
        component.dispose();
    }

    @Test
    public void instancesReadTheArchiveFromTheirOptions() throws Exception
    {
        File archive = fFolder.newFolder("archive");
        // Copies the MATLAB file from the classpath so that a plain folder can serve as the
        // archive.
        try (InputStream in = WaveletExtract.class.getResourceAsStream("WaveletExtraction0.m")) {
            Files.copy(in, new File(archive, "WaveletExtraction0.m").toPath());
        }
        WaveletExtract fromFolder = new WaveletExtract(archive.getPath());
        assertFeatures(new double[]{49}, fromFolder.ZenreNo(1, 7)[0]);
        fromFolder.dispose();
        String empty = fFolder.newFolder("empty").getPath();
        // A folder without the MATLAB file makes the constructor fail with a message that names
        // that file.
        assertThrowsMessage("WaveletExtraction0.m", () -> new WaveletExtract(empty));

        File extracted = fFolder.newFolder("extracted");
        // The CTF source is null, yet the file appears in the extract folder, so the constructor
        // must supply a source before extracting.
        WaveletExtract borrowing = new WaveletExtract(
            new MWComponentOptions(new MWCtfExtractLocation(extracted.getPath()), null));
        assertTrue(new File(extracted, "WaveletExtraction0.m").isFile());
        assertFeatures(new double[]{49}, borrowing.ZenreNo(1, 7)[0]);
        borrowing.dispose();
    }

    @Test
    public void disposedInstancesRefuseCalls() throws MWException
    {
        WaveletExtract first = new WaveletExtract(), second = new WaveletExtract();
        // Disposing one instance leaves the others usable, as the next call on second shows.
        first.dispose();
        assertThrowsMessage("disposed", () -> first.ZenreNo(1, 7));
        assertFeatures(new double[]{49}, second.ZenreNo(1, 7)[0]);
        WaveletExtract third = new WaveletExtract();
        // Disposes every live instance, including third, which was created after first was
        // disposed.
        WaveletExtract.disposeAllInstances();
        assertThrowsMessage("disposed", () -> second.ZenreNo(1, 7));
        assertThrowsMessage("disposed", () -> third.ZenreNo(1, 7));
    }

    @Test
    public void errorsRaisedInTheFunctionAreThrown() throws MWException
    {
        WaveletExtract component = new WaveletExtract();
        assertThrowsMessage("The signal has no samples.", () -> component.ZenreNo(1, new double[0]));
        // Passing two inputs to a function that takes one is rejected when the call is made, and
        // the message is passed through.
        assertThrowsMessage("too many inputs", () -> component.ZenreNo(1, 7, 8));
        component.dispose();
    }
}
