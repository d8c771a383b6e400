import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before the compilers:
 * 1. the source view: src/main/java less the paths in build-excludes.txt, as links in target/src-view;
 * 2. the classes of every AAR (and its libs/*.jar) into target/classes (test AARs into target/test-classes);
 * 3. the resource table: Debian's aapt v1 over src/main/res and each AAR's res (made readable for aapt v1),
 *    R for the app package, the other project packages and each AAR package.
 * Usage: java tools/Prepare.java <project dir>
 */
public class Prepare {
    static final String APP_PACKAGE = "selrovik.zaldetec.com.remote20";
    static final String[] PROJECT_PACKAGES = {
        "com.valdalor.usermenulibrary", "com.valdalor.winterservice", "com.valdalor.mowercontrollerlibrary",
        "it.valsavik.ambrogiolibrary", "com.zaldetec.valdalor.commons", "com.zaldetec.valdalor.renewal", "com.valdalor.autocheckdefinitions",
        "it.valsavik.vision.barcodereaderlibrary", "selrovik.zaldetec.com.remote20.ar"};
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int MAX_API = 29;

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        sourceView();
        unpackAars("main", target.resolve("classes"));
        unpackAars("test", target.resolve("test-classes"));
        resources();
    }

    // ---------- 1. source view ----------
    static void sourceView() throws IOException {
        Path src = base.resolve("src/main/java");
        Path view = target.resolve("src-view");
        Set<String> files = new HashSet<>();
        List<String> dirs = new ArrayList<>();
        Path list = base.resolve("build-excludes.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("/")) dirs.add(line); else files.add(line);
            }
        }
        Set<String> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (files.contains(rel) || dirs.stream().anyMatch(rel::startsWith)) continue;
                wanted.add(rel);
            }
        }
        Files.createDirectories(view);
        try (Stream<Path> s = Files.walk(view)) {
            for (Path p : (Iterable<Path>) s.filter(p -> !Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS))::iterator) {
                if (!wanted.contains(view.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
            }
        }
        for (String rel : wanted) {
            Path link = view.resolve(rel);
            if (Files.exists(link, LinkOption.NOFOLLOW_LINKS)) continue;
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, src.resolve(rel));
        }
        System.out.println("[prepare] source view: " + wanted.size() + " files, " + (files.size() + dirs.size()) + " excluded entries");
    }

    // ---------- 2. AARs ----------
    static void unpackAars(String scope, Path classesDir) throws IOException {
        Path dir = target.resolve("aars").resolve(scope);
        if (!Files.isDirectory(dir)) return;
        Files.createDirectories(classesDir);
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar").resolve(name);
            Path marker = out.resolve(".unpacked");
            if (Files.exists(marker)) continue;
            unzip(Files.newInputStream(aar), out, null);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            if (Files.isDirectory(out.resolve("libs"))) {
                try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            }
            for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir, e -> !e.startsWith("META-INF/") || e.startsWith("META-INF/services/") || e.endsWith(".kotlin_module"));
            Files.writeString(marker, scope);
        }
    }

    interface Filter { boolean keep(String entry); }

    static void unzip(InputStream in, Path out, Filter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out.normalize())) continue;
                Files.createDirectories(p.getParent());
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------- 3. resources ----------
    static Set<String> frameworkAttrs;

    /** The older app it.valsavik.ambrogiocore is a second program with its own manifest and resource table. */
    static final String SECOND_PACKAGE = "it.valsavik.ambrogiocore";

    static boolean secondProgramAar(Path aar) {
        return aar.getFileName().toString().startsWith("actionbarsherlock");
    }

    static void resources() throws Exception {
        link("src/main", APP_PACKAGE, PROJECT_PACKAGES, "generated-sources/r", "resources", false);
        link("src/ambrogiocore", SECOND_PACKAGE, new String[0], "generated-sources/r-ambrogiocore", "ambrogiocore-resources", true);
    }

    static String[] projectPackages;

    static List<String> allProjectPackages() {
        List<String> l = new ArrayList<>(List.of(projectPackages));
        l.add(APP_PACKAGE);
        l.add(SECOND_PACKAGE);
        return l;
    }

    /** Links one resource table: srcDir holds AndroidManifest.xml, res/ and assets/; output target/NAME.ap_. */
    static void link(String srcDir, String appPackage, String[] extraPackages, String rDirName, String name, boolean second) throws Exception {
        projectPackages = extraPackages;
        Path appRes = base.resolve(srcDir).resolve("res");
        Path manifest = base.resolve(srcDir).resolve("AndroidManifest.xml");
        if (!Files.exists(manifest)) return;
        Path rDir = target.resolve(rDirName);
        Path stamp = target.resolve(name + ".stamp");
        Path apk = target.resolve(name + ".ap_");
        List<Path> aarDirs = new ArrayList<>();
        Path aarRoot = target.resolve("aar");
        if (Files.isDirectory(aarRoot)) {
            try (Stream<Path> s = Files.list(aarRoot)) {
                s.filter(p -> readString(p.resolve(".unpacked")).equals("main") && secondProgramAar(p) == second).sorted(Comparator
                        .comparing((Path p) -> !p.getFileName().toString().startsWith("material"))
                        .thenComparing(Path::toString)).forEach(aarDirs::add);
            }
        }
        String digest = digest(appRes, manifest, base.resolve("tools/Prepare.java"), aarRoot, base.resolve(srcDir).resolve("assets"));
        if (digest.equals(readString(stamp)) && Files.exists(apk) && Files.isDirectory(rDir)) {
            System.out.println("[prepare] " + name + " unchanged");
            return;
        }
        frameworkAttrs = frameworkAttrs();
        Path work = target.resolve("res-build").resolve(name);
        deleteTree(work);
        deleteTree(rDir);
        Files.createDirectories(work);
        // the app's own res: navigation graphs go in as xml (aapt v1 has no navigation type)
        Path app = work.resolve("app");
        Set<String> graphs = new TreeSet<>();
        if (Files.isDirectory(appRes)) copyAppRes(appRes, app, graphs);
        else Files.createDirectories(app);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-S", app.toString()));
        Map<String, Path> aarPackages = new LinkedHashMap<>();
        Set<String> renamedAttrs = new TreeSet<>();
        for (Path aar : aarDirs) {
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(aar.resolve("R.txt"))) aarPackages.merge(pkg, aar, (a, b) -> a);
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
            Path copy = work.resolve("aar").resolve(aar.getFileName());
            copyAarRes(res, copy, renamedAttrs);
            cmd.add("-S");
            cmd.add(copy.toString());
        }
        Path extra = work.resolve("extra/values");
        Files.createDirectories(extra);
        StringBuilder attrs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : renamedAttrs) attrs.append("    <attr name=\"android_").append(a).append("\" format=\"float|reference|string|color|dimension|boolean|integer\"/>\n");
        Files.writeString(extra.resolve("attrs.xml"), attrs.append("</resources>\n"));
        cmd.add("-S");
        cmd.add(extra.getParent().toString());
        // assets merged as an Android build merges them: each AAR's, then the program's own over them
        Path assets = work.resolve("assets");
        for (Path aar : aarDirs) copyTree(aar.resolve("assets"), assets);
        copyTree(base.resolve(srcDir).resolve("assets"), assets);
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Files.createDirectories(rDir);
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        cmd.addAll(List.of("--custom-package", appPackage));
        if (extraPackages.length > 0) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.out.println(out);
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> values = new HashMap<>();
        Path rTxt = symbols.resolve("R.txt");
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        // R.navigation: the graphs, with the ids aapt gave them as xml
        if (!graphs.isEmpty()) {
            for (String pkg : allProjectPackages()) {
                Path r = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
                if (!Files.exists(r)) continue;
                StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
                for (String g : graphs) nav.append("        public static final int ").append(g).append("=").append(values.get("xml " + g)).append(";\n");
                nav.append("    }\n}\n");
                String text = Files.readString(r);
                int end = text.lastIndexOf('}');
                Files.writeString(r, text.substring(0, end) + nav);
            }
        }
        // R of each AAR package: its own symbols, with the table's values
        for (Map.Entry<String, Path> e : aarPackages.entrySet()) {
            if (allProjectPackages().contains(e.getKey())) continue;
            writeLibraryR(e.getKey(), e.getValue().resolve("R.txt"), values, rDir);
        }
        Files.writeString(stamp, digest);
        System.out.println("[prepare] " + name + " linked: " + aarPackages.size() + " AAR packages");
    }

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> values, Path rDir) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String v = values.get(f[1] + " " + f[2]);
            if (v == null) continue;
            String type = f[0].equals("int[]") ? "int[]" : "int";
            if (type.equals("int[]")) v = "{" + v.replaceAll("[{}]", "").trim() + "}";
            byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add("        public static " + type + " " + f[2] + " = " + v + ";");
        }
        if (byType.isEmpty()) return;
        StringBuilder sb = new StringBuilder("/* generated by tools/Prepare.java */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (String l : t.getValue()) sb.append(l).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
    }

    static void copyAppRes(Path res, Path out, Set<String> graphs) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = res.relativize(p);
                String folder = rel.getName(0).toString();
                boolean nav = folder.startsWith("navigation");
                if (nav) {
                    folder = folder.replaceFirst("^navigation", "xml");
                    graphs.add(rel.getFileName().toString().replaceAll("\\.xml$", ""));
                }
                Path dest = out.resolve(folder).resolve(rel.subpath(1, rel.getNameCount()));
                Files.createDirectories(dest.getParent());
                if (p.toString().endsWith(".xml")) {
                    Files.writeString(dest, Files.readString(p).replace("@navigation/", "@xml/"));
                } else {
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---------- making an AAR's res readable for aapt v1 (API 29) ----------
    static final Pattern API = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

    static void copyAarRes(Path res, Path out, Set<String> renamed) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String folder = res.relativize(p).getName(0).toString();
                Matcher m = API.matcher(folder);
                if (m.find() && Integer.parseInt(m.group(1)) > MAX_API) continue;
                files.add(p);
                if (folder.startsWith("values") && p.toString().endsWith(".xml")) {
                    Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(p));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
            }
        }
        for (Path p : files) {
            Path rel = res.relativize(p);
            Path dest = out.resolve(rel);
            Files.createDirectories(dest.getParent());
            if (!p.toString().endsWith(".xml")) { Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(p);
            for (int i = 0; i < 3 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuffer sb = new StringBuffer();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            if (rel.getName(0).toString().startsWith("values")) text = fixValues(text, renamed);
            else text = removeMissingAttributes(text).replace("\"@id/", "\"@+id/");
            Files.writeString(dest, text);
        }
    }

    static String fixValues(String text, Set<String> renamed) {
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // android: attrs in declare-styleable: no format; those the framework lacks become app attrs android_X
        Matcher m = Pattern.compile("<attr([^>]*?)\\sname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(2);
            String rest = (m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "");
            String prefix = frameworkAttrs.contains(name) ? "android:" : "android_";
            if (!frameworkAttrs.contains(name)) renamed.add(name);
            m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + prefix + name + "\"" + rest + m.group(4) + ">"));
        }
        m.appendTail(sb);
        text = sb.toString();
        // style items naming missing framework attrs go
        Matcher item = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>[\\s\\S]*?</item>)").matcher(text);
        sb = new StringBuffer();
        while (item.find()) item.appendReplacement(sb, frameworkAttrs.contains(item.group(1)) ? Matcher.quoteReplacement(item.group()) : "");
        item.appendTail(sb);
        return sb.toString();
    }

    static String removeMissingAttributes(String text) {
        Matcher m = ANDROID_ATTR.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkAttrs() throws Exception {
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
                while ((line = r.readLine()) != null) {
                    Matcher m = pat.matcher(line);
                    if (m.find()) names.add(m.group(1));
                }
            }
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed");
            Files.createDirectories(target);
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    // ---------- helpers ----------
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static String readString(Path p) {
        try { return Files.exists(p) ? Files.readString(p) : ""; } catch (IOException e) { return ""; }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean isEmptyDir(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }

    static String digest(Path... roots) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes());
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }
}
