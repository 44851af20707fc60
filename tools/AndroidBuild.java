/*
 * Prepares Android sources, classes and resources for a plain Java build. main() mirrors the
 * source tree, then hashes the AAR lists, this tool's own source and the app's res, manifest and
 * assets, and returns early when that hash matches the stamp and the outputs exist. Otherwise it
 * unpacks each AAR into numbered work directories and rewrites every resource XML through regex
 * filters that consult the framework names loaded from aapt. It then predeclares ids, merges
 * manifests as text and runs one aapt package call, whose R.txt feeds both the navigation aliases
 * in the app's R.java and the library R classes. The static base, target and frameworkNames fields
 * are shared by all steps, so main sets them before anything else reads them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The project's Android build step, run by Maven in the initialize phase (java tools/AndroidBuild.java BASEDIR).
 * 1. Mirrors src/main/java into target/included-src (symlinks), leaving out the paths named in
 *    tools/not-in-build.txt, so that the build compiles what compiles and grows part by part.
 * 2. Unpacks every AAR: its classes onto the class path (target/classes, or target/test-classes for test-only
 *    AARs), its res/ through a filter for Debian's aapt v1, its manifest into the merged manifest.
 * 3. Runs aapt once over the app's and every library's resources: the app's R.java, the resource apk and the
 *    whole table's R.txt; then writes each library package's R.java with the final ids.
 * 4. Writes com/android/tools/test_config.properties for Robolectric.
 * Does nothing when its inputs did not change.
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I for linking and dumped by loadFrameworkNames; the names it holds
     * decide which android: attributes and references survive filtering.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Also substituted for ${applicationId} in library manifests, skipped when writing library R
     * classes, and written into the test config.
     */
    static final String APP_PACKAGE = "ae.d4y.d4youapp";
    /** Packages whose R class is committed in src/main/java with fixed ids. */
    static final Set<String> COMMITTED_R = Set.of("androidx.cardview");
    /**
     * Set at the start of main and read by most other methods, which therefore cannot run before
     * main has set them.
     */
    static Path base, target;
    /**
     * Holds type/name strings such as attr/name for each framework resource spec; while it is
     * empty the filters drop every android: attribute.
     */
    static Set<String> frameworkNames = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        mirrorSources();
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR named on both lists is unpacked once, into target/classes, so the test list keeps
        // only the remainder.
        testAars.removeAll(mainAars);
        Path stamp = target.resolve("android-build.stamp");
        String digest = digest(mainAars, testAars);
        // Both a matching digest and both outputs are required, so deleting resources.ap_ or the
        // test config forces a full rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(digest) && Files.exists(target.resolve("resources.ap_"))
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            System.out.println("[android-build] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // Must come before unpacking, because unpack filters each library's res against
        // frameworkNames.
        loadFrameworkNames();
        Path work = target.resolve("android");
        // The work tree is rebuilt from scratch, so resources of an AAR dropped from the lists
        // cannot linger.
        deleteTree(work);
        Files.createDirectories(work);
        List<Lib> libs = new ArrayList<>();
        int i = 0;
        // One counter numbers directories across both lists: with two main AARs they get aar/0 and
        // aar/1, and the first test AAR gets aar/2. Only main AARs become Lib entries, so test
        // AARs contribute classes and assets but no resources or manifest entries.
        for (Path aar : mainAars) libs.add(unpack(aar, work.resolve("aar/" + (i++)), target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, work.resolve("aar/" + (i++)), target.resolve("test-classes"));
        // app resources, filtered the same way
        Path appRes = work.resolve("app-res");
        // Collects graph names from the app's res only; library navigation files are renamed as
        // well, but their names go into a throwaway set.
        Set<String> navGraphs = new TreeSet<>();
        if (Files.isDirectory(base.resolve("src/main/res"))) filterRes(base.resolve("src/main/res"), appRes, navGraphs);
        // values/ is created even when the app has no res, because the id predeclaration file is
        // written there.
        Files.createDirectories(appRes.resolve("values"));
        List<Path> resDirs = new ArrayList<>();
        // The app's directory is the first -S argument, ahead of every library directory.
        resDirs.add(appRes);
        for (Lib l : libs) if (l.res != null) resDirs.add(l.res);
        // Runs after all filtering, so the scan sees the rewritten files of the app and of every
        // library.
        writeIdPredeclarations(resDirs, appRes.resolve("values/zz_predeclared_ids.xml"));
        Path manifest = work.resolve("AndroidManifest.xml");
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libs, manifest);
        Path gen = target.resolve("generated-sources/r");
        // Cleared every run, so an R.java for a library that is no longer listed does not stay on
        // the source path.
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt writes R.txt for the whole table here; readSymbols and writeLibraryRs read it back.
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-M", manifest.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = work.resolve("assets");
        Files.createDirectories(assets);
        Path appAssets = base.resolve("src/main/assets");
        // App assets are copied over the AAR assets already unpacked into work/assets, replacing
        // any file with the same relative path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        cmd.add("-A"); cmd.add(assets.toString());
        // --auto-add-overlay lets later -S directories add resources rather than only override
        // them; -J receives the generated R.java and -F the packaged resource apk named in the
        // test config.
        cmd.addAll(List.of("--auto-add-overlay", "--no-version-vectors", "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", symbols.toString()));
        run(cmd);
        // Assumes aapt wrote the app's R.java under APP_PACKAGE; when no file exists there,
        // addNavigationAliases returns without change.
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        Map<String, String> table = readSymbols(symbols.resolve("R.txt"));
        // Navigation files were moved to xml/, so aapt knows them only as R.xml entries; the
        // aliases add R.navigation names with the same ids.
        addNavigationAliases(appR, navGraphs, table);
        writeLibraryRs(libs, table, symbols.resolve("R.txt"), gen);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Written last, so an exception anywhere above leaves the old stamp and the next run
        // repeats the work.
        Files.writeString(stamp, digest);
        System.out.println("[android-build] " + libs.size() + " AARs, resources in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- sources

    static void mirrorSources() throws IOException {
        Path src = base.resolve("src/main/java");
        // The mirror holds symlinks, so edits to an existing source file show through without
        // rerunning this step.
        Path out = target.resolve("included-src");
        List<String> excluded = new ArrayList<>();
        Path list = base.resolve("tools/not-in-build.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.strip();
                // Blank lines and lines starting with # are ignored; every other line is a path
                // prefix relative to src/main/java.
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        // Rebuilt on each run, so removing a line from the list brings its files back.
        deleteTree(out);
        Files.createDirectories(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Separators are normalized to / so list entries match on any platform.
                String rel = src.relativize(p).toString().replace('\\', '/');
                // Matching is a plain string prefix: an entry com/x/Foo also excludes
                // com/x/FooBar.java, and a directory entry excludes everything below it.
                if (excluded.stream().anyMatch(rel::startsWith)) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                // Link targets are absolute, because src was resolved from the absolute base.
                Files.createSymbolicLink(dst, p);
                n++;
            }
        }
        System.out.println("[android-build] " + n + " source files in the build, " + excluded.size() + " paths left out (tools/not-in-build.txt)");
    }

    // ---------------------------------------------------------------- AARs

    static class Lib {
        /**
         * Stays null when the AAR has no manifest or its manifest has no package attribute; such a
         * library gets no R class.
         */
        String pkg;
        /**
         * res stays null when the AAR has no res/; rTxt and manifest are always set, but their
         * files may not exist, so callers check Files.exists.
         */
        Path res, rTxt, manifest;
    }

    /**
     * Jars are extracted straight into classesOut, so all AARs share one class directory and a
     * later AAR replaces an earlier one's class file of the same name.
     */
    static Lib unpack(Path aar, Path dir, Path classesOut) throws IOException {
        Lib lib = new Lib();
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { extractJar(in, classesOut); }
                } else if (n.startsWith("assets/")) {
                    // dir is work/aar/N, so two parents up is the work directory: assets of every
                    // AAR, test ones included, land together in work/assets.
                    Path p = dir.getParent().getParent().resolve(n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    // res, R.txt and the manifest are kept under raw/ so that the filtered res can
                    // be written next to them.
                    Path p = dir.resolve("raw/" + n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        Path raw = dir.resolve("raw");
        lib.manifest = raw.resolve("AndroidManifest.xml");
        if (Files.exists(lib.manifest)) {
            // The package comes from the first package="..." in the text, found by regex rather
            // than by parsing the XML.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        lib.rTxt = raw.resolve("R.txt");
        if (Files.isDirectory(raw.resolve("res"))) {
            lib.res = dir.resolve("res");
            filterRes(raw.resolve("res"), lib.res, new TreeSet<>());
        }
        return lib;
    }

    static void extractJar(InputStream in, Path out) throws IOException {
        // Reads the nested jar as a stream without writing it to disk; Files.copy reads only to
        // the end of the current entry.
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // The jar manifest and signature files directly under META-INF are skipped, since each
            // jar has its own and the shared output directory can hold only one of each.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            // Multi-release variants are skipped, so only the base classes of each jar reach the
            // class path.
            if (n.startsWith("META-INF/versions/")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- resource filter for aapt v1

    static void loadFrameworkNames() throws IOException, InterruptedException {
        // stderr is merged into stdout, so a single reader drains the child and it cannot block on
        // a full error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Matches dump lines of the form spec resource 0x... android:type/name: and stores
        // type/name; the non-greedy name stops at the first colon.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+?):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String l;
            while ((l = r.readLine()) != null) {
                Matcher m = spec.matcher(l);
                if (m.find()) frameworkNames.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
    }

    /**
     * Matches an API-level qualifier that ends the folder name or precedes another qualifier, as
     * -v21 in values-v21 or in drawable-v21-night.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=$|-)");

    /**
     * Makes two passes over the sorted file list: the first gathers every macro from all values
     * folders, so a macro used in a file that sorts before its definition still expands; the
     * second rewrites each file into out.
     */
    static void filterRes(Path in, Path out, Set<String> navGraphs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                // Macro values are plain text without nested tags; when a name is defined twice,
                // the later file in sorted order wins.
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).strip());
            }
        }
        int extracted = 0;
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher vq = VERSION_QUALIFIER.matcher(folder);
            // Folders for API levels above 29 are dropped entirely: values-v31 is skipped and
            // values-v29 is kept.
            if (vq.find() && Integer.parseInt(vq.group(1)) > 29) continue;
            String name = f.getFileName().toString();
            // A graph moves to the xml type, so navigation/main.xml becomes xml/main.xml, and its
            // name is recorded for the R.navigation alias class.
            if (folder.startsWith("navigation")) {
                navGraphs.add(name.replaceAll("\\.xml$", ""));
                folder = folder.replaceFirst("^navigation", "xml");
            }
            Path dst = out.resolve(folder).resolve(name);
            Files.createDirectories(dst.getParent());
            // Files that are not XML, such as images, are copied unchanged.
            if (!name.endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = Files.readString(f, StandardCharsets.UTF_8);
            // A macro name that has no definition is left as written.
            if (x.contains("@macro/")) x = replaceAll(x, Pattern.compile("@macro/([\\w.]+)"), m -> macros.getOrDefault(m.group(1), m.group()));
            // References follow the folder move, so @navigation/main becomes @xml/main.
            x = x.replace("@navigation/", "@xml/");
            if (folder.startsWith("values")) {
                // Macro definitions are removed once they have been expanded, and a short <id/>
                // element becomes an id item.
                x = x.replaceAll("(?s)<macro name=\"[^\"]+\">[^<]*</macro>", "");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen holding a number with % or %p, such as 50%, becomes a fraction item; a
                // bare number such as 0.5 falls through to the float rewrite on the next line.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
                x = fixStyleables(x);
                x = dropUnknownFrameworkItems(x);
            }
            // Applied to every XML file, not only values: android attributes and @android
            // references that the framework does not know are removed.
            x = dropUnknownFrameworkAttributes(x);
            // <aapt:attr> inline resources become files of their own, as aapt2 does
            Matcher a = Pattern.compile("(?s)<aapt:attr name=\"([^\"]+)\">\\s*(<(\\w[\\w.-]*)\\b.*?</\\3>|<\\w[\\w.-]*\\b[^>]*/>)\\s*</aapt:attr>").matcher(x);
            StringBuilder sb = new StringBuilder();
            while (a.find()) {
                String attr = a.group(1), body = a.group(2);
                // The counter is shared by the whole call, so the first two extractions from
                // ic_logo.xml become ic_logo__0 and ic_logo__1 and names stay unique within out.
                String res = name.replaceAll("\\.xml$", "") + "__" + (extracted++);
                // The type follows the child's element name, with drawable as the default for
                // anything not listed; a gradient is then filed as color instead.
                String type = body.startsWith("<vector") || body.startsWith("<shape") || body.startsWith("<selector") || body.startsWith("<animated-vector") || body.startsWith("<gradient") ? "drawable" : body.startsWith("<objectAnimator") || body.startsWith("<set") || body.startsWith("<propertyValuesHolder") ? "animator" : body.startsWith("<pathInterpolator") ? "interpolator" : "drawable";
                if (body.startsWith("<gradient")) type = "color";
                Path nf = out.resolve(type).resolve(res + ".xml");
                Files.createDirectories(nf.getParent());
                // The extracted body no longer sits under its original root's namespace
                // declarations, so android and aapt namespaces that it uses but does not declare
                // are added to its first tag.
                String ns = body.contains("android:") && !body.contains("xmlns:android") ? body.replaceFirst("^<(\\w[\\w.-]*)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"") : body;
                if (ns.contains("aapt:") && !ns.contains("xmlns:aapt")) ns = ns.replaceFirst("^<(\\w[\\w.-]*)", "<$1 xmlns:aapt=\"http://schemas.android.com/aapt\"");
                Files.writeString(nf, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + ns);
                // Drops the aapt:attr block, leaving sb ending exactly where that block began.
                a.appendReplacement(sb, "");
                // the attribute goes onto the enclosing element: add it to the last opening tag before this point
                int lastOpen = sb.lastIndexOf("<");
                while (lastOpen >= 0 && (sb.charAt(lastOpen + 1) == '/' || sb.charAt(lastOpen + 1) == '!')) lastOpen = sb.lastIndexOf("<", lastOpen - 1);
                // Closing tags and <! constructs are skipped when walking back. For <path
                // android:pathData="..."><aapt:attr name="android:fillColor"><gradient
                // .../></aapt:attr></path>, the text android:fillColor="@color/name__0" is
                // inserted before the > of <path.
                int close = sb.indexOf(">", lastOpen);
                if (close > 0) sb.insert(close, " " + attr + "=\"@" + type + "/" + res + "\"");
            }
            a.appendTail(sb);
            x = sb.toString();
            Files.writeString(dst, x, StandardCharsets.UTF_8);
        }
    }

    /** Drops duplicate attrs inside one declare-styleable, and the format of framework attrs redeclared there. */
    static String fixStyleables(String x) {
        // Each declare-styleable block is rewritten on its own, so the seen set resets per block
        // and an attr that appears in two styleables is kept in both.
        Matcher m = Pattern.compile("(?s)<declare-styleable\\b[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // Matches both self-closing attrs and attrs with a body, such as enums or flags, so a
            // dropped duplicate takes its children with it.
            Matcher at = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (at.find()) {
                String n = at.group(1), rep = at.group();
                // The first occurrence wins: of two <attr name="color"> in one block, only the
                // first stays.
                if (!seen.add(n)) rep = "";
                else if (n.startsWith("android:")) {
                    // A framework attr unknown to this framework-res is removed from the
                    // styleable; a known one stays, but without its format.
                    if (!frameworkNames.contains("attr/" + n.substring(8))) rep = "";
                    else rep = rep.replaceAll("\\s+format=\"[^\"]*\"", "");
                }
                // quoteReplacement keeps any $ or \ in attr text from being read as group
                // references.
                at.appendReplacement(b, Matcher.quoteReplacement(rep));
            }
            at.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Style items and values that name framework resources unknown to this framework-res (newer than its API). */
    static String dropUnknownFrameworkItems(String x) {
        // A style item that sets android:X survives only when attr/X is a framework name;
        // otherwise the whole item, value included, is removed.
        x = replaceAll(x, Pattern.compile("(?s)<item name=\"android:(\\w+)\"[^>]*>.*?</item>"),
                m -> frameworkNames.contains("attr/" + m.group(1)) ? m.group() : "");
        // An item whose entire value is one @android:type/name reference is removed unless
        // type/name was found in the dump.
        x = replaceAll(x, Pattern.compile("(?s)<item\\b[^>]*>\\s*\\??@android:(\\w+)/(\\w+)\\s*</item>"),
                m -> frameworkNames.contains(m.group(1) + "/" + m.group(2)) ? m.group() : "");
        return x;
    }

    static String dropUnknownFrameworkAttributes(String x) {
        // Each attribute is matched together with its leading whitespace, so removing it leaves
        // the tag well formed.
        x = replaceAll(x, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""),
                m -> frameworkNames.contains("attr/" + m.group(1)) ? m.group() : "");
        x = replaceAll(x, Pattern.compile("\\s+[\\w:]+=\"\\??@android:(\\w+)/(\\w+)\""),
                m -> m.group(1).equals("id") || frameworkNames.contains(m.group(1) + "/" + m.group(2)) ? m.group() : "");
        return x;
    }

    /**
     * Computes the replacement text from the current match.
     */
    interface Rep { String apply(Matcher m); }

    /**
     * Unlike String.replaceAll, computes the replacement for each match and inserts it literally,
     * so $ or \ in it needs no escaping.
     */
    static String replaceAll(String x, Pattern p, Rep r) {
        Matcher m = p.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /** Predeclares every @+id name, so that an @id used before its @+id resolves. */
    static void writeIdPredeclarations(List<Path> resDirs, Path out) throws IOException {
        Set<String> ids = new TreeSet<>();
        // Scans every XML file under all filtered directories, app and libraries alike; the sorted
        // set lists each name once, however many files define it, and keeps the output stable.
        Pattern p = Pattern.compile("@\\+id/([\\w.]+)");
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : (Iterable<Path>) s.filter(q -> q.toString().endsWith(".xml"))::iterator) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    // ---------------------------------------------------------------- manifest

    static void mergeManifests(Path app, List<Lib> libs, Path out) throws IOException {
        // Merges by regex on the manifest text: library permissions and components are spliced
        // into the app manifest as strings.
        String m = Files.readString(app);
        Set<String> removed = new HashSet<>();
        // Names that the app marks with tools:node="remove" are gathered first, so matching
        // permissions and components from every library are skipped; the pattern expects
        // android:name before tools:node in the tag.
        Matcher rm = Pattern.compile("<(\\w[\\w-]*)[^>]*android:name=\"([^\"]+)\"[^>]*tools:node=\"remove\"").matcher(m);
        while (rm.find()) removed.add(rm.group(2));
        StringBuilder perms = new StringBuilder();
        Map<String, String> comps = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        // Every android:name already present in the app manifest counts as seen, so no library
        // adds a second permission or component of that name.
        Matcher own = Pattern.compile("android:name=\"([^\"]+)\"").matcher(m);
        while (own.find()) seen.add(own.group(1));
        for (Lib l : libs) {
            if (!Files.exists(l.manifest)) continue;
            // ${applicationId} placeholders become the app package before any matching takes
            // place.
            String x = Files.readString(l.manifest).replace("${applicationId}", APP_PACKAGE);
            Matcher p = Pattern.compile("(?s)<uses-permission\\b[^>]*?/>").matcher(x);
            while (p.find()) {
                String n = attr(p.group(), "android:name");
                // Because seen.add returns false on a repeat, each permission is added once, by
                // the first library in list order that declares it.
                if (n != null && !removed.contains(n) && seen.add(n)) perms.append("    ").append(p.group()).append('\n');
            }
            int a = x.indexOf("<application"), b = x.lastIndexOf("</application>");
            // A library without an application element contributes permissions only.
            if (a < 0 || b < 0) continue;
            String body = x.substring(x.indexOf('>', a) + 1, b);
            Matcher c = Pattern.compile("(?s)<(activity|service|receiver|provider|meta-data|activity-alias)\\b[^>]*?(/>|>.*?</\\1>)").matcher(body);
            while (c.find()) {
                String n = attr(c.group(), "android:name");
                if (n == null || removed.contains(n)) continue;
                String comp = c.group();
                // A relative name is made absolute with the library's package, so .Foo in package
                // a.b becomes a.b.Foo.
                if (n.startsWith(".")) comp = comp.replace("android:name=\"" + n + "\"", "android:name=\"" + l.pkg + n + "\"");
                // tools: attributes are removed from each copied component, as they are from the
                // app manifest below.
                comp = comp.replaceAll("\\s+tools:[\\w]+=\"[^\"]*\"", "");
                String first = comps.get(n);
                // A repeated component is merged only when it is not meta-data and both copies
                // have a body; any other repeat is dropped and the first copy is kept.
                if (first != null && !c.group(1).equals("meta-data") && first.endsWith("</" + c.group(1) + ">") && comp.endsWith("</" + c.group(1) + ">")) {
                    // the same component from several libraries: its children (e.g. Firebase's registrars) are merged
                    String children = comp.substring(comp.indexOf('>') + 1, comp.lastIndexOf("</"));
                    // The new children go just before the first copy's closing tag.
                    comps.put(n, first.substring(0, first.lastIndexOf("</")) + children + first.substring(first.lastIndexOf("</")));
                } else if (first == null && seen.add(n)) {
                    comps.put(n, comp);
                }
            }
        }
        // The app's own removal markers are deleted here, but only in self-closing form.
        m = m.replaceAll("(?s)<(\\w[\\w-]*)[^>]*?tools:node=\"remove\"[^>]*/>", "");
        m = m.replaceAll("\\s+tools:[\\w]+=\"[^\"]*\"", "");
        int app0 = m.indexOf("<application");
        // Permissions go right before <application, so the app manifest must contain that element.
        m = m.substring(0, app0) + perms + m.substring(app0);
        StringBuilder compText = new StringBuilder();
        for (String comp : comps.values()) compText.append("        ").append(comp).append('\n');
        int end = m.lastIndexOf("</application>");
        if (end < 0) {
            // A self-closing application element is opened up so that it can hold the components.
            m = m.replaceFirst("<application([^>]*)/>", "<application$1>\n" + Matcher.quoteReplacement(compText.toString()) + "    </application>");
        } else {
            m = m.substring(0, end) + compText + m.substring(end);
        }
        Files.writeString(out, m);
    }

    static String attr(String tag, String name) {
        // Returns the first value of name="..." in tag, or null; Pattern.quote makes the colon in
        // names such as android:name match literally.
        Matcher m = Pattern.compile(Pattern.quote(name) + "=\"([^\"]+)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- R classes

    /** "type/name" -> id (hex) for every int entry; "styleable/Name" -> "{ ... }" arrays. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // Each line reads like "int color accent 0x7f040000": the second and third fields form the
        // key and the rest is the value, so color/accent maps to 0x7f040000; styleable arrays keep
        // their brace text.
        Map<String, String> t = new HashMap<>();
        // When R.txt does not exist the table is empty, and every library id then falls back to 0.
        if (!Files.exists(rTxt)) return t;
        for (String l : Files.readAllLines(rTxt)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            t.put(p[1] + "/" + p[2], p[3].strip());
        }
        return t;
    }

    static void addNavigationAliases(Path appR, Set<String> graphs, Map<String, String> table) throws IOException {
        // Appends a navigation class inside the generated R; a graph with no xml entry in the
        // table is left out.
        if (graphs.isEmpty() || !Files.exists(appR)) return;
        String r = Files.readString(appR);
        StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
        for (String g : graphs) {
            String id = table.get("xml/" + g);
            if (id != null) sb.append("        public static final int ").append(g).append("=").append(id).append(";\n");
        }
        sb.append("    }\n");
        // The last } closes class R, so the new inner class lands inside it.
        int last = r.lastIndexOf('}');
        Files.writeString(appR, r.substring(0, last) + sb + "}\n");
    }

    static void writeLibraryRs(List<Lib> libs, Map<String, String> table, Path wholeRTxt, Path gen) throws IOException {
        Map<String, List<Path>> byPkg = new TreeMap<>();
        for (Lib l : libs) {
            // The app's package, packages in COMMITTED_R and libraries lacking a package or an
            // R.txt get no generated class.
            if (l.pkg == null || l.pkg.equals(APP_PACKAGE) || COMMITTED_R.contains(l.pkg) || !Files.exists(l.rTxt)) continue;
            // Libraries that share a package are grouped, producing one R class from all of their
            // R.txt files.
            byPkg.computeIfAbsent(l.pkg, k -> new ArrayList<>()).add(l.rTxt);
        }
        for (Map.Entry<String, List<Path>> e : byPkg.entrySet()) {
            Map<String, TreeMap<String, String>> types = new TreeMap<>();
            // A field name that repeats across a package's R.txt files keeps the text of the last
            // file read.
            for (Path rTxt : e.getValue()) libraryRTypes(rTxt, table, types);
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) sb.append("        ").append(f.getValue()).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * Takes names and layout from one library's R.txt but values from the final table: plain ints
     * are looked up by type/name, and each styleable array is rebuilt from final attr ids, sorted,
     * with its index fields renumbered.
     */
    static void libraryRTypes(Path rTxt, Map<String, String> table, Map<String, TreeMap<String, String>> types) throws IOException {
        List<String> lines = Files.readAllLines(rTxt);
        Map<String, long[]> libArrays = new HashMap<>();
        Map<String, List<String[]>> indexes = new HashMap<>(); // styleable -> [entry name, index]
        for (String l : lines) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}\\s]", "");
                // First pass reads the arrays; "int[] styleable Foo { 0x7f010000, 0x0101000e }"
                // maps Foo to two ids, and empty braces give an empty array.
                libArrays.put(p[2], body.isEmpty() ? new long[0] : Arrays.stream(body.split(",")).mapToLong(AndroidBuild::parseId).toArray());
            }
        }
        for (String l : lines) {
            String[] p = l.split(" ", 4);
            if (p.length < 4 || p[0].equals("int[]")) continue;
            String type = p[1], name = p[2];
            if (type.equals("styleable")) {
                String owner = null;
                // An index entry belongs to the longest array name it extends with _, so
                // Foo_Bar_size goes to Foo_Bar rather than Foo when both arrays exist.
                for (String s : libArrays.keySet()) if (name.startsWith(s + "_") && (owner == null || s.length() > owner.length())) owner = s;
                if (owner != null) indexes.computeIfAbsent(owner, k -> new ArrayList<>()).add(new String[]{name, p[3].strip()});
                continue;
            }
            // A name absent from the final table gets 0.
            String id = table.getOrDefault(type + "/" + name, "0");
            types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, "public static final int " + name + "=" + id + ";");
        }
        for (Map.Entry<String, long[]> a : libArrays.entrySet()) {
            String s = a.getKey();
            long[] ids = a.getValue();
            List<String[]> entries = indexes.getOrDefault(s, List.of());
            List<Object[]> attrs = new ArrayList<>(); // entry name, final id
            for (String[] en : entries) {
                int idx = Integer.parseInt(en[1]);
                // An index past the end of the library array gives a library id of 0.
                long libId = idx < ids.length ? ids[idx] : 0;
                long fin;
                // A top byte of 0x01 marks an attr of the android package, whose id is already
                // final; any other attr is looked up by the entry name after the owner prefix and
                // underscore.
                if ((libId >>> 24) == 0x01) fin = libId;
                else {
                    String attrName = en[0].substring(s.length() + 1);
                    String v = table.get("attr/" + attrName);
                    fin = v == null ? 0 : parseId(v);
                }
                attrs.add(new Object[]{en[0], fin});
            }
            // Sorted by final id and then renumbered: final ids 0x7f03000a for Foo_size and
            // 0x0101000e for Foo_android_text give Foo_android_text index 0 and Foo_size index 1.
            attrs.sort(Comparator.comparingLong(o -> (Long) o[1]));
            TreeMap<String, String> st = types.computeIfAbsent("styleable", k -> new TreeMap<>());
            StringBuilder arr = new StringBuilder("public static final int[] " + s + "={");
            for (int i = 0; i < attrs.size(); i++) {
                // Ids are written in hex without leading zeros.
                arr.append(i == 0 ? "" : ",").append("0x").append(Long.toHexString((Long) attrs.get(i)[1]));
                st.put((String) attrs.get(i)[0], "public static final int " + attrs.get(i)[0] + "=" + i + ";");
            }
            st.put(s, arr.append("};").toString());
        }
    }

    static long parseId(String v) {
        v = v.strip();
        // Trims the value, then reads it as hex after a 0x prefix, or else as decimal.
        return v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
    }

    // ---------------------------------------------------------------- helpers

    static List<Path> readList(Path f) throws IOException {
        // Entries are split on the platform path separator; an absent or blank file gives an empty
        // list.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).strip();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String digest(List<Path> mainAars, List<Path> testAars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The lists enter through their string form, so a change in paths or order changes the
        // digest, and hashing this tool's own source makes edits to it force a rerun.
        md.update((mainAars + "|" + testAars).getBytes());
        md.update(Files.readAllBytes(base.resolve("tools/AndroidBuild.java")));
        for (String d : List.of("src/main/res", "src/main/AndroidManifest.xml", "src/main/assets")) {
            Path p = base.resolve(d);
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // Sorted walk makes the digest independent of listing order, and each path is
                // hashed before its bytes, so a rename also changes it.
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update(f.toString().getBytes());
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe; the output
        // is printed only when the exit code is nonzero.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (" + rc + ")");
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Copies regular files only, replacing existing ones, so empty directories are not
            // recreated.
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path d = to.resolve(from.relativize(f).toString());
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS lets a dangling symlink count as existing, so it still gets removed.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent; the walk does not follow links, so
            // mirrored source links are deleted as links and their targets stay.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
