/*
 * Turns AAR dependencies into plain class-path content. main takes every system property whose key
 * ends in ":aar", opens the file it names as a zip, and copies the entries of its classes.jar and
 * top-level libs jars straight into the output folder. For each AAR with a non-empty R.txt it
 * writes an R.java source into a temp folder. All those sources are then compiled in one javac run
 * into the same output folder. The marker file is created only after that compile succeeds, so a
 * later run that finds it does nothing.
 */
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path. Unpacks each AAR dependency (passed as a system
 * property "group:artifact:aar" holding its file) into the output folder: its classes.jar and
 * libs/*.jar, and an R class made from its R.txt, each 0x0 id given its own non-zero value.
 */
public class UnpackAars {
    /**
     * Shared by every AAR in the run and raised by one per replaced entry, so no two generated ids
     * collide. For example, the first 0x0 entry gets 0x7f010000 and the second gets 0x7f010001.
     */
    private static int nextId = 0x7f010000;

    public static void main(String[] args) throws Exception {
        Path out = Path.of(args[0]);
        Path marker = out.resolve(".aars");
        // A run that threw partway leaves no marker, so the next run unpacks and compiles
        // everything again over the partial output.
        if (Files.exists(marker)) {
            return;
        }
        // The R sources go to a temp folder rather than to out, so only their compiled classes end
        // up beside the unpacked jars.
        Path sources = Files.createTempDirectory("aar-r");
        List<String> rFiles = new ArrayList<>();
        // System properties have no defined iteration order. When two AARs carry the same class,
        // the copy made later replaces the earlier one, so which one wins is not fixed.
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            if (!property.getKey().toString().endsWith(":aar")) {
                continue;
            }
            try (ZipFile aar = new ZipFile(property.getValue().toString())) {
                for (ZipEntry entry : aar.stream().toList()) {
                    String name = entry.getName();
                    // The pattern has no slash inside [^/]+, so only jars lying directly under
                    // libs/ match. A jar in a deeper folder such as libs/x/y.jar is left out.
                    if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                        unzip(aar.getInputStream(entry), out);
                    }
                }
                ZipEntry rTxt = aar.getEntry("R.txt");
                // An AAR with no R.txt, or with an empty one, gets no R class and adds no source
                // to the compile.
                if (rTxt != null && rTxt.getSize() != 0) {
                    String manifest = new String(aar.getInputStream(aar.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
                    // The first package="..." attribute in the AAR's manifest names the R class's
                    // package.
                    Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    pkg.find();
                    // Dots become folders, so com.example.lib writes com/example/lib/R.java under
                    // the temp folder.
                    Path file = Files.createDirectories(sources.resolve(pkg.group(1).replace('.', '/'))).resolve("R.java");
                    Files.writeString(file, rClass(pkg.group(1), new String(aar.getInputStream(rTxt).readAllBytes(), StandardCharsets.UTF_8)));
                    rFiles.add(file.toString());
                }
            }
        }
        // The options go in front of the source paths. -d makes javac write the R classes into out
        // next to the unpacked classes.
        rFiles.addAll(0, List.of("-d", out.toString(), "-nowarn"));
        // Null streams make javac use the standard input, output and error. A non-zero result
        // means the compile failed, and throwing here keeps the marker from being written.
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, rFiles.toArray(new String[0])) != 0) {
            throw new IllegalStateException("R classes did not compile");
        }
        Files.createFile(marker);
    }

    private static void unzip(InputStream jar, Path out) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path target = out.resolve(entry.getName());
                // Directory entries are skipped because target.getParent() is created on demand.
                // Any entry whose name starts with META-INF/MANIFEST is not copied.
                if (!entry.isDirectory() && !entry.getName().startsWith("META-INF/MANIFEST")) {
                    Files.createDirectories(target.getParent());
                    // Files.copy reads the zip stream only up to the end of the current entry.
                    // REPLACE_EXISTING lets a rerun, or a class found in two jars, overwrite an
                    // earlier file instead of failing.
                    Files.copy(zip, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Lines of R.txt: "int TYPE NAME VALUE" or "int[] styleable NAME { VALUES }". */
    private static String rClass(String pkg, String rTxt) {
        // Each resource type becomes one nested class. TreeMap sorts them by type name, e.g. attr
        // before id before string, so the same R.txt always yields the same source.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rTxt.split("\n")) {
            // The limit of 4 keeps everything after the name as the value, spaces included. For
            // example, "int[] styleable Foo { 0x1, 0x2 }" gives the value "{ 0x1, 0x2 }". Blank or
            // short lines yield fewer than four parts and are skipped.
            String[] part = line.trim().split(" ", 4);
            if (part.length < 4) {
                continue;
            }
            String value = part[3];
            if (part[0].equals("int[]")) {
                // Only the first and last characters are dropped and new braces put back. The
                // elements inside an int[] are kept as written, including any 0x0.
                value = "{" + value.substring(1, value.length() - 1) + "}";
            } else if (!part[1].equals("styleable") && value.equals("0x0")) {
                value = "0x" + Integer.toHexString(nextId++);
            }
            // Fields are appended in R.txt line order under their type, e.g. "public static int
            // app_name = 0x7f010000;".
            types.computeIfAbsent(part[1], t -> new StringBuilder())
                    .append("public static ").append(part[0]).append(' ').append(part[2]).append(" = ").append(value).append(";\n");
        }
        // The result is one top-level R class in the AAR's package, with one public static final
        // nested class per type.
        StringBuilder java = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        types.forEach((type, fields) -> java.append("public static final class ").append(type).append(" {\n").append(fields).append("}\n"));
        return java.append("}\n").toString();
    }
}
