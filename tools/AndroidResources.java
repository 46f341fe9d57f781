/*
 * Turns a path-separator list of archive paths into a merged class tree and one aapt command, with
 * main driving every step. Each archive is extracted into its own indexed directory under
 * target/aars, and its jars are then streamed entry by entry into target/classes, so a later jar
 * overwrites an earlier class with the same name. The command list grows while archives are
 * scanned: resource directories become extra -S overlays, and the manifest packages of archives
 * with a non-empty R.txt are joined for --extra-packages. An I/O error or a nonzero aapt exit ends
 * the run with an exception.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by Maven in generate-sources: unpacks each AAR named in target/aars.txt, puts
 * its classes.jar and libs/*.jar contents into target/classes, then runs aapt once over the app's
 * and the AARs' resources to write R.java and target/resources.apk.
 */
public class AndroidResources {

    public static void main(String[] args) throws Exception {
        // args[0] is the target directory, while paths such as src/main/res resolve against the
        // working directory, so the run must start in the project root.
        Path target = Path.of(args[0]);
        Path classes = target.resolve("classes");
        Path aarsDir = target.resolve("aars");
        Files.createDirectories(classes);
        String list = Files.readString(target.resolve("aars.txt")).trim();

        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        // An empty or whitespace-only list yields no archives, since splitting an empty string
        // would give one empty element.
        String[] aars = list.isEmpty() ? new String[0] : list.split(File.pathSeparator);
        for (int i = 0; i < aars.length; i++) {
            String aar = aars[i];
            // The index prefix keeps archives that share a file name apart, so a/x.aar and b/x.aar
            // land in 0-x.aar and 1-x.aar.
            Path dir = aarsDir.resolve(i + "-" + Path.of(aar).getFileName());
            unzip(Path.of(aar), dir);
            for (Path jar : jarsOf(dir)) {
                unzipClasses(jar, classes);
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                command.add("-S");
                command.add(dir.resolve("res").toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // Only archives with a non-empty R.txt add their package, so aapt also writes R
            // classes under those package names.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        if (Files.isDirectory(Path.of("src/main/assets"))) {
            command.add("-A");
            command.add("src/main/assets");
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            // Packages com.a and com.b become the single argument "com.a:com.b".
            command.add(String.join(":", packages));
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        command.addAll(List.of("-J", r.toString(), "-F", target.resolve("resources.apk").toString()));
        Process process = new ProcessBuilder(command).inheritIO().start();
        // waitFor blocks until aapt exits, and inheritIO sends aapt's output to this process's
        // console.
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    private static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var stream = Files.list(libs)) {
                stream.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    private static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." attribute anywhere in the text without parsing the XML, so
        // a match outside the manifest element would also be taken.
        Matcher matcher = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        if (!matcher.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return matcher.group(1);
    }

    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Path out = dir.resolve(entry.getName()).normalize();
                // Directory entries are skipped, as are entries whose normalized path leaves dir,
                // such as ../x; the parents of the remaining files are created on demand.
                if (entry.isDirectory() || !out.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                Path out = classes.resolve(entry.getName()).normalize();
                if (entry.isDirectory() || !out.startsWith(classes)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the ZipInputStream, which stays
                // open across entries until the loop ends.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
