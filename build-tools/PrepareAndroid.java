// Build step run by Maven (exec-maven-plugin) before compiling: Maven puts no AAR on a class path,
// so this unpacks each AAR listed by dependency:build-classpath, copies its classes.jar (and
// libs/*.jar) classes into target/classes (test AARs into target/test-classes), and runs aapt once
// to make R for the app and every AAR package with resources, and the resource APK Robolectric reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Main AARs are unpacked first because only this call collects resource directories and
        // manifest packages for aapt; both lists are filled in AAR list order.
        unpack(read(work.resolve("main-aars.txt")), work.resolve("aar"), target.resolve("classes"), resDirs, packages);
        // Test AARs pass null for both lists, so their classes reach target/test-classes but their
        // resources never reach aapt or R.
        unpack(read(work.resolve("test-aars.txt")), work.resolve("test-aar"), target.resolve("test-classes"), null, null);

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -f overwrites earlier outputs on each run, -m makes package directories under the -J
        // folder, -I supplies the framework resources to link against, and --auto-add-overlay lets
        // the extra -S directories add resources that src/main/res lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        // The app's own res directory always comes first on the command line, followed by each AAR
        // res directory in the order unpack found them.
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        // Packages are joined with ':', so for packages a.b and c.d aapt receives a.b:c.d and also
        // writes an R class under each. -J receives the R sources and -F the packaged resources
        // file.
        cmd.addAll(Arrays.asList("-A", base.resolve("src/main/assets").toString(),
                "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", work.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log. A non-zero exit code fails the build
        // through the exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * Reads one path list written by dependency:build-classpath. A missing or blank file gives an
     * empty list; otherwise entries are split on the platform path separator (':' on Unix, ';' on
     * Windows).
     */
    static List<String> read(Path list) throws IOException {
        if (!Files.exists(list)) return Collections.emptyList();
        String s = new String(Files.readAllBytes(list)).trim();
        return s.isEmpty() ? Collections.emptyList() : Arrays.asList(s.split(File.pathSeparator));
    }

    /**
     * Each AAR is extracted to its own numbered subdirectory (0, 1, 2, …) of into, so identical
     * entry names in two AARs cannot collide there. All class files, however, land in one shared
     * classes directory, so a later jar overwrites an earlier class with the same name. resDirs
     * and packages are either both null or both non-null, which is why only resDirs is checked.
     */
    static void unpack(List<String> aars, Path into, Path classes, List<String> resDirs, List<String> packages)
            throws IOException {
        Files.createDirectories(classes);
        int n = 0;
        for (String aar : aars) {
            Path dir = into.resolve(String.valueOf(n++));
            // Closing the ZipInputStream inside unzip also closes this FileInputStream.
            unzip(new FileInputStream(aar), dir, null);
            List<Path> jars = new ArrayList<>();
            // classes.jar is queued even when the AAR has none; the existence check below skips
            // it.
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path j : ds) jars.add(j);
                }
            }
            for (Path j : jars) {
                // Only .class entries are copied, so resources and META-INF files inside the jars
                // are left out.
                if (Files.exists(j)) unzip(new FileInputStream(j.toFile()), classes, ".class");
            }
            Path res = dir.resolve("res");
            // A res tree with only empty folders is skipped, so aapt is never given a resource
            // directory without files.
            if (resDirs != null && Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res.toString());
                // The package comes from the first package="…" attribute in the manifest. If none
                // matches, the res directory is still added but no extra package is listed. A
                // package already seen is not added twice.
                String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
    }

    /**
     * anyMatch stops at the first regular file found. The try block closes the walk stream, which
     * would otherwise hold directory handles open.
     */
    static boolean hasFiles(Path res) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(res)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * A null suffix extracts every file entry. Directory entries are skipped because each file's
     * parent directories are created on demand. Files.copy reads only the current entry, since
     * ZipInputStream signals end of stream at the entry boundary.
     */
    static void unzip(InputStream in, Path dir, String suffix) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix))) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
