/*
 * Turns the AAR archives in target/aars into class folders, merged assets and a single aapt run.
 * main sets the order of work. It wipes its own output trees first. It handles main AARs before
 * test AARs, so a test AAR whose name was already seen under main is skipped. It runs aapt last,
 * because aapt needs the resource folders and package names gathered along the way. Every helper
 * that writes replaces any file already at the same relative path, and AARs and libs jars are
 * walked in sorted order, so for a clash the last one in that order wins.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (JDK only): unpacks the AARs that
 * dependency:copy-dependencies left in target/aars/{main,test}, puts their classes on the class
 * path (target/classes, or target/test-classes for test-only AARs), merges their assets, and runs
 * aapt over the app's resources and theirs to make R and target/resources.ap_ for Robolectric.
 *
 * Usage: java build/Aars.java PROJECT_DIR FRAMEWORK_RES_APK
 */
public class Aars {

    /**
     * Used only with find, so only the first package attribute in a manifest is taken.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = project.resolve("target");
        Path unpacked = target.resolve("aars/unpacked");
        Path assets = target.resolve("assets");
        delete(unpacked);
        delete(assets);
        Files.createDirectories(assets);

        List<String> resDirs = new ArrayList<>();
        // A TreeSet keeps the names sorted and each one once, so the joined --extra-packages value
        // is the same from run to run.
        Set<String> extraPackages = new TreeSet<>();
        // File names of main AARs. The test loop checks this set, so an AAR on both lists goes
        // only into target/classes.
        Set<String> mainNames = new TreeSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainNames.add(aar.getFileName().toString());
            Path dir = unpack(aar, unpacked);
            addClasses(dir, target.resolve("classes"));
            // A res folder with no entries is left out of the -S list.
            if (Files.isDirectory(dir.resolve("res")) && list(dir.resolve("res")).size() > 0) {
                resDirs.add(dir.resolve("res").toString());
            }
            if (Files.isDirectory(dir.resolve("assets"))) {
                copyTree(dir.resolve("assets"), assets);
            }
            Path rTxt = dir.resolve("R.txt");
            // Only an AAR with a non-empty R.txt adds its manifest package, which asks aapt for an
            // R class in that package too. If R.txt is there but AndroidManifest.xml is not,
            // readString throws and the build stops.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    extraPackages.add(m.group(1));
                }
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // For example, if lib.aar sits in both main and test, its classes were already written
            // to classes and are not copied again into test-classes.
            if (!mainNames.contains(aar.getFileName().toString())) {
                addClasses(unpack(aar, unpacked), target.resolve("test-classes"));
            }
        }
        // copy-dependencies never deletes, so a dropped dependency would otherwise stay here
        delete(target.resolve("aars/main"));
        delete(target.resolve("aars/test"));

        Path rSources = target.resolve("generated-sources/r");
        delete(rSources);
        Files.createDirectories(rSources);
        // The app's own res folder is the first -S, and aapt gives the leftmost folder precedence
        // on a clash. --auto-add-overlay lets the library folders that follow add resources the
        // app lacks.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1],
                "-S", project.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            aapt.add("-S");
            aapt.add(res);
        }
        aapt.addAll(List.of("-A", assets.toString(), "-J", rSources.toString()));
        if (!extraPackages.isEmpty()) {
            aapt.add("--extra-packages");
            aapt.add(String.join(":", extraPackages));
        }
        aapt.addAll(List.of("-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log. waitFor blocks until aapt exits, and any
        // nonzero code fails the step.
        int code = new ProcessBuilder(aapt).inheritIO().start().waitFor();
        if (code != 0) {
            throw new IllegalStateException("aapt failed with exit code " + code);
        }
    }

    /**
     * A missing path or a non-directory gives an empty list, so an absent aars/main or aars/test
     * just means nothing to do.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    static Path unpack(Path aar, Path into) throws IOException {
        String name = aar.getFileName().toString();
        // Assumes the name ends in .aar and cuts that many characters off the end: foo-1.2.aar
        // unpacks into unpacked/foo-1.2.
        Path dir = into.resolve(name.substring(0, name.length() - ".aar".length()));
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            extract(zip, dir);
        }
        return dir;
    }

    /** Unpacks classes.jar and libs/*.jar of an unpacked AAR into a class folder. */
    static void addClasses(Path aarDir, Path classes) throws IOException {
        // classes.jar goes first, then the libs jars in sorted order. Because write replaces
        // files, a libs jar overwrites a same-named class from classes.jar.
        List<Path> jars = new ArrayList<>();
        jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs")));
        for (Path jar : jars) {
            // Skips a missing classes.jar and any non-jar file in libs.
            if (!Files.exists(jar) || !jar.toString().endsWith(".jar")) {
                continue;
            }
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                for (ZipEntry e : zip.stream().toList()) {
                    // Keeps each jar's META-INF entries out of the shared class folder.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    try (InputStream in = zip.getInputStream(e)) {
                        write(in, classes, e.getName());
                    }
                }
            }
        }
    }

    static void extract(ZipInputStream zip, Path dir) throws IOException {
        // Reading from the ZipInputStream yields the current entry's bytes until that entry ends,
        // so write copies just this entry.
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if (!e.isDirectory()) {
                write(zip, dir, e.getName());
            }
        }
    }

    static void write(InputStream in, Path dir, String name) throws IOException {
        Path out = dir.resolve(name);
        // Entries can be nested with no directory entry of their own, so parents are created here.
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // Keeps the subpath under assets, so a file at assets/fonts/a.ttf lands at
                // target/assets/fonts/a.ttf.
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents (a/b/c.txt, then a/b, then a),
            // because Files.delete needs a directory to be empty.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
