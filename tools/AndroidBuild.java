import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The two Android build steps that Maven has no plugin for; run with the JDK's source launcher
 * (java tools/AndroidBuild.java ...) from exec-maven-plugin.
 *
 *   unpack    --aar-list L --repo R --out-aars A --out-classes C
 *       every AAR named in L (maven-dependency-plugin build-classpath, files in the local repository R):
 *       res/, assets/, AndroidManifest.xml, R.txt -> A/<group path>/<artifact>/<version>/
 *       classes.jar + libs/*.jar                   -> C (one class tree; clashes are reported)
 *
 *   resources --manifest M --res R [--assets S] --aars A --framework-dir F --out O --gen G --test-config T
 *       aapt2 compile (each library, cached) + aapt2 link against F/resources.arsc (Android API 34),
 *       -> O/resources.apk, O/R.txt, G/<app package>/R.java (final ids) and an R.java for every
 *       library package holding exactly the symbols of that library's R.txt with the app's ids,
 *       and T (com/android/tools/test_config.properties) for Robolectric's binary resource mode.
 *
 *   sources   --src S --readme M --out O
 *       copies the source tree S to O, leaving out each file that M's left-out table names
 *       (a table row whose first cell is `path/under/S`), so the README is the one list of them.
 */
public class AndroidBuild {
  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 1; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    switch (a[0]) {
      case "unpack" -> unpack(Paths.get(o.get("aar-list")), Paths.get(o.get("repo")), Paths.get(o.get("out-aars")), Paths.get(o.get("out-classes")));
      case "resources" -> resources(o);
      case "merger-args" -> mergerArgs(o);
      case "sources" -> sources(Paths.get(o.get("src")), Paths.get(o.get("readme")), Paths.get(o.get("out")));
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  // ---------------------------------------------------------------- sources
  static void sources(Path src, Path readme, Path out) throws IOException {
    Set<String> left = new HashSet<>();
    Matcher m = Pattern.compile("(?m)^\\| `src/main/java/([^`]+)` \\|").matcher(Files.readString(readme));
    while (m.find()) left.add(m.group(1));
    deleteTree(out);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (left.remove(rel)) continue;
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
        n++;
      }
    }
    if (!left.isEmpty()) throw new IllegalStateException("README names files that do not exist: " + left);
    System.out.println("[android] " + n + " source files in the build");
  }

  // ---------------------------------------------------------------- unpack
  static void unpack(Path aarList, Path repo, Path outAars, Path outClasses) throws Exception {
    List<Path> aars = Arrays.stream(Files.readString(aarList).trim().split(File.pathSeparator))
        .filter(x -> !x.isBlank()).map(x -> Paths.get(x.trim())).sorted().toList();
    Path aarDir = repo.toAbsolutePath();
    StringBuilder key = new StringBuilder();
    for (Path p : aars) key.append(aarDir.relativize(p)).append(' ').append(Files.size(p)).append('\n');
    Path stamp = outAars.resolve(".stamp");
    if (Files.exists(stamp) && Files.readString(stamp).equals(key.toString()) && Files.isDirectory(outClasses)) {
      System.out.println("[android] " + aars.size() + " AARs already unpacked");
      return;
    }
    deleteTree(outAars);
    deleteTree(outClasses);            // the class tree is rebuilt whenever the AAR set changes
    Files.createDirectories(outClasses);
    Map<String, String> owner = new HashMap<>();
    Map<String, byte[]> digest = new HashMap<>();
    int clashes = 0, classes = 0;
    for (Path aar : aars) {
      Path rel = aarDir.relativize(aar).getParent();          // group/path/artifact/version
      Path dest = outAars.resolve(rel);
      Files.createDirectories(dest);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path t = dest.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
          } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (ZipInputStream jin = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry j; (j = jin.getNextEntry()) != null; ) {
                String jn = j.getName();
                if (j.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                byte[] b = jin.readAllBytes();
                byte[] d = MessageDigest.getInstance("SHA-1").digest(b);
                String prev = owner.putIfAbsent(jn, rel.toString());
                if (prev != null) {
                  if (!Arrays.equals(digest.get(jn), d)) {
                    clashes++;
                    if (clashes <= 20) System.out.println("[android] WARNING " + jn + " differs in " + prev + " and " + rel + " (keeping the first)");
                  }
                  continue;
                }
                digest.put(jn, d);
                if (jn.endsWith(".class")) classes++;
                Path t = outClasses.resolve(jn);
                Files.createDirectories(t.getParent());
                Files.write(t, b);
              }
            }
          }
        }
      }
    }
    Files.writeString(stamp, key.toString());
    System.out.println("[android] unpacked " + aars.size() + " AARs: " + classes + " classes, " + clashes + " clashing entries");
  }

  // ---------------------------------------------------------------- manifest merger arguments
  /** writes an @args file for com.android.manifmerger.Merger (AGP's merger, run by exec:java): app manifest + every AAR's */
  static void mergerArgs(Map<String, String> o) throws Exception {
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path aars = Paths.get(o.get("aars"));
    Path out = Paths.get(o.get("out")).toAbsolutePath();
    String pkg = o.get("namespace");
    List<String> libs;
    try (Stream<Path> s = Files.walk(aars)) {
      libs = s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml")).sorted().map(p -> p.toAbsolutePath().toString()).toList();
    }
    Files.createDirectories(out.getParent());
    List<String> args = new ArrayList<>(List.of("--main", manifest.toString(), "--out", out.toString(),
        
        "--property", "PACKAGE=" + pkg,
        "--property", "MIN_SDK_VERSION=" + o.get("min-sdk"), "--property", "TARGET_SDK_VERSION=" + o.get("target-sdk"),
        "--property", "VERSION_CODE=" + o.get("version-code"), "--property", "VERSION_NAME=" + o.get("version-name"),
        "--remove-tools-declarations", "--log", "WARNING"));
    if (!libs.isEmpty()) { args.add("--libs"); args.add(String.join(File.pathSeparator, libs)); }
    Files.writeString(Paths.get(o.get("args")), String.join("\n", args) + "\n");
    System.out.println("[android] manifest merger: " + pkg + " + " + libs.size() + " library manifests");
  }

  // ---------------------------------------------------------------- resources
  record Lib(Path dir, String pkg, String key) {}

  static void resources(Map<String, String> o) throws Exception {
    String aapt2 = o.getOrDefault("aapt2", System.getenv().getOrDefault("AAPT2", "aapt2"));
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path appRes = Paths.get(o.get("res"));
    Path aars = Paths.get(o.get("aars"));
    Path out = Paths.get(o.get("out")).toAbsolutePath();
    Path gen = Paths.get(o.get("gen"));
    Path fwDir = Paths.get(o.get("framework-dir"));
    Path compiled = out.resolve("compiled");
    Files.createDirectories(compiled);
    String appPkg = pkgOf(manifest);

    // framework apk = resources.arsc + AndroidManifest.xml of android-all (API 34)
    Path fw = out.resolve("android-framework.apk");
    if (!Files.exists(fw)) {
      try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(fw))) {
        for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
          byte[] b = Files.readAllBytes(fwDir.resolve(n));
          ZipEntry e = new ZipEntry(n);            // stored, as aapt2 wants resources.arsc
          e.setMethod(ZipEntry.STORED); e.setSize(b.length); e.setCompressedSize(b.length);
          CRC32 crc = new CRC32(); crc.update(b); e.setCrc(crc.getValue());
          z.putNextEntry(e); z.write(b); z.closeEntry();
        }
      }
    }

    List<Lib> libs = new ArrayList<>();
    try (Stream<Path> s = Files.walk(aars)) {
      for (Path m : s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml")).sorted().toList()) {
        Path dir = m.getParent();
        libs.add(new Lib(dir, pkgOf(m), aars.relativize(dir).toString().replace('/', '_')));
      }
    }

    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", fw.toString(), "--manifest", manifest.toString(),
        "-o", out.resolve("resources.apk").toString(), "--auto-add-overlay", "--no-version-vectors",
        "--java", gen.toAbsolutePath().toString(), "--output-text-symbols", out.resolve("R.txt").toString()));
    // aapt2 of Android 10 has no <macro> (material >= 1.9 uses ~400): expand them in a copy of the res
    Map<String, String> macros = new HashMap<>();
    for (Lib l : libs) collectMacros(l.dir().resolve("res"), macros);
    collectMacros(appRes, macros);
    int compiledNow = 0;
    for (Lib l : libs) {
      Path res = l.dir().resolve("res");
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      Path flat = compiled.resolve(l.key() + ".zip");
      if (!Files.exists(flat)) {
        Path src = expandMacros(res, out.resolve("expanded").resolve(l.key()), macros);
        Path tmp = compiled.resolve(l.key() + ".zip.tmp");
        Files.deleteIfExists(tmp);
        run(List.of(aapt2, "compile", "--dir", src.toString(), "-o", tmp.toString()));   // a failed compile leaves a partial zip
        Files.move(tmp, flat, StandardCopyOption.REPLACE_EXISTING);
        compiledNow++;
      }
      link.add("-R"); link.add(flat.toString());
    }
    Path appFlat = compiled.resolve("app.zip");
    Files.deleteIfExists(appFlat);
    if (Files.isDirectory(appRes)) {
      Path src = expandMacros(appRes, out.resolve("expanded").resolve("app"), macros);
      run(List.of(aapt2, "compile", "--dir", src.toString(), "-o", appFlat.toString()));
      link.add("-R"); link.add(appFlat.toString());
    }
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { link.add("-A"); link.add(o.get("assets")); }
    deleteTree(gen);
    Files.createDirectories(gen);
    run(link);

    // R.java for every library package: its own R.txt symbols, the app's ids
    Map<String, String> ids = new HashMap<>();      // "type name" -> value text
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
    }
    int written = 0, missing = 0;
    Map<String, Set<String>> symbolsByPkg = new TreeMap<>();   // AARs sharing a package get one R (union)
    for (Lib l : libs) {
      Path rtxt = l.dir().resolve("R.txt");
      if (l.pkg().equals(appPkg) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length == 4 && !f[1].equals("macro")) symbolsByPkg.computeIfAbsent(l.pkg(), k -> new TreeSet<>()).add(f[0] + " " + f[1] + " " + f[2]);
      }
    }
    for (var pe : symbolsByPkg.entrySet()) {
      Map<String, List<String>> byType = new TreeMap<>();
      for (String sym : pe.getValue()) {
        String[] f = sym.split(" ");
        String v = ids.get(f[1] + " " + f[2]);
        if (v == null) { missing++; v = f[0].equals("int[]") ? "{ }" : "0"; }
        byType.computeIfAbsent(f[1], k -> new ArrayList<>())
              .add("    public static " + (f[0].equals("int[]") ? "final int[] " : "final int ") + f[2] + " = " + v + ";\n");
      }
      StringBuilder java = new StringBuilder("package " + pe.getKey() + ";\n\npublic final class R {\n");
      for (var e : byType.entrySet()) {
        java.append("  public static final class ").append(e.getKey()).append(" {\n");
        e.getValue().forEach(java::append);
        java.append("  }\n");
      }
      java.append("}\n");
      Path f = gen.resolve(pe.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, java.toString());
      written++;
    }

    // Robolectric: binary resources from the apk, text manifest, app package
    Path tc = Paths.get(o.get("test-config"));
    Files.createDirectories(tc.getParent());
    Properties p = new Properties();
    p.setProperty("android_resource_apk", out.resolve("resources.apk").toString());
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_custom_package", appPkg);
    // (Robolectric 4.18.1 reads only these three keys; assets come from the apk, where aapt2 -A put them)
    try (Writer w = Files.newBufferedWriter(tc)) { p.store(w, "written by tools/AndroidBuild.java"); }
    System.out.println("[android] aapt2: " + libs.size() + " libraries (" + compiledNow + " compiled now), R for " + appPkg
        + " + " + written + " library packages" + (missing > 0 ? ", " + missing + " library symbols not in the app table" : ""));
  }

  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@(?:[\\w.]+:)?macro/([\\w.]+)");

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).toList()) {
        String x = Files.readString(f);
        if (!x.contains("<macro")) continue;
        Matcher m = MACRO_DEF.matcher(x);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /** res itself if it has no macro, else a copy without <macro> definitions and with every @macro/x replaced by its body */
  static Path expandMacros(Path res, Path copy, Map<String, String> macros) throws IOException {
    boolean any = false;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
    for (Path f : files) {
      if (!f.toString().endsWith(".xml")) continue;
      String x = Files.readString(f);
      if (x.contains("<macro") || x.contains("macro/")) { any = true; break; }
    }
    if (!any) return res;
    deleteTree(copy);
    for (Path f : files) {
      Path t = copy.resolve(res.relativize(f).toString());
      Files.createDirectories(t.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
      String x = Files.readString(f);
      if (x.contains("<macro")) x = MACRO_DEF.matcher(x).replaceAll("");
      for (int i = 0; i < 5 && x.contains("macro/"); i++) {
        Matcher m = MACRO_REF.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String body = macros.get(m.group(1));
          if (body == null) throw new IllegalStateException("undefined @macro/" + m.group(1) + " in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(body));
        }
        m.appendTail(sb);
        x = sb.toString();
      }
      Files.writeString(t, x);
    }
    return copy;
  }

  static String pkgOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    String shown = text.lines().filter(l -> !l.contains("Unknown chunk type") && !l.contains("unexpected chunk type"))
        .collect(Collectors.joining("\n"));
    if (!shown.isBlank()) System.out.println(shown);
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 12))) + " ...");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }
}
