/*
 * Turns AARs and resource folders into unpacked classes, rewritten library resources, a packaged
 * resource table and R sources, all steered by the key=value arguments that main stores in the
 * shared map a before any step reads it. main fingerprints the arguments and each input's path and
 * modification time, and skips the run when the stamp beside the work directory matches. Otherwise
 * it wipes the work directory and runs one mode. The libs mode leaves numbered res folders and
 * packages.txt in its work directory, and the app mode reads them back through its libs path. The
 * app mode rewrites and pins app resources, declares ids, runs aapt, then derives one small R per
 * library package from the generated full R.
 */
import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin: `java [-cp jetifier...] tools/AndroidRes.java mode key=value...`
 * (JDK 11+ single-file source launch; no compile step).
 *
 * libs mode (module android-libs):
 *   jetify every AAR of aars= and testAars= (Jetifier from the class path, if present); unzip classes.jar
 *   and libs/*.jar of main AARs into classes=, of test-only AARs into testClasses=; copy each main AAR's
 *   res/ to work=/res/NN-name rewriting what aapt 1 rejects; write work=/packages.txt (AAR manifest packages).
 * app mode (module app):
 *   pin every resource that the checked-in R classes under rSources= name and the res defines to their ids
 *   (a generated public.xml; the ids of a hand-written styleable pin its attrs too);
 *   aapt 1 over app res (+ generated id declarations) and the library res of libs= (+ assets=) -> apk=;
 *   ONE full R class in package rPackage= under gen=, plus, for every library package, a small R whose
 *   nested classes extend the full R's (library code reads its own R; ids match the packaged table),
 *   except for packages whose R is checked in under rSources=.
 * Either mode does nothing when no input changed since its last run (keeps warm builds fast).
 */
public class AndroidRes {
  /**
   * Each key is the text before the first '=', so "aars=/x/a=b" gives key "aars" and value
   * "/x/a=b"; a repeated key keeps its last value.
   */
  static final Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // An argument with no '=' makes substring(0, -1) throw, so every argument after the mode must
    // hold one.
    for (String s : Arrays.copyOfRange(args, 1, args.length)) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Paths.get(a.get("work"));
    List<Path> inputs = new ArrayList<>(list(a.get("aars")));
    inputs.addAll(list(a.get("testAars")));
    if (a.containsKey("res")) inputs.addAll(walk(Paths.get(a.get("res"))));
    if (a.containsKey("assets")) inputs.addAll(walk(Paths.get(a.get("assets"))));
    if (a.containsKey("rSources")) inputs.addAll(checkedInR());
    if (a.containsKey("libs")) inputs.addAll(walk(Paths.get(a.get("libs"), "res")));
    if (a.containsKey("manifest")) inputs.add(Paths.get(a.get("manifest")));
    // Any added, removed or touched input, or any changed argument, changes this text and forces a
    // full rerun.
    StringBuilder stamp = new StringBuilder(String.join("\n", args));
    for (Path p : inputs) stamp.append('\n').append(p).append(' ').append(Files.getLastModifiedTime(p));
    // The stamp sits beside the work directory (work=/b/w gives /b/w.stamp), so deleteTree(work)
    // leaves it in place.
    Path stampFile = work.resolveSibling(work.getFileName() + ".stamp");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp.toString())) return;
    deleteTree(work);
    Files.createDirectories(work);
    if (args[0].equals("libs")) libs(work); else app(work);
    // The stamp is written only after the mode returns, so a run that throws leaves no stamp
    // matching its inputs and is redone next time.
    Files.writeString(stampFile, stamp.toString());
  }

  static void libs(Path work) throws Exception {
    List<Path> aars = list(a.get("aars")), testAars = new ArrayList<>();
    Set<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    // A test AAR whose file name matches a main AAR is dropped, so a library both lists name is
    // unpacked only into classes.
    for (Path p : list(a.get("testAars"))) if (!mainNames.contains(p.getFileName().toString())) testAars.add(p);
    // jetify returns an empty map without Jetifier, and then getOrDefault below falls back to the
    // original file.
    Map<Path, Path> jetified = jetify(concat(aars, testAars), work.resolve("jetified"));
    List<String> packages = new ArrayList<>();
    int n = 0;
    // Main AARs come first, so n numbers only the main AARs that carry resources; the three-digit
    // prefix keeps name order equal to numeric order for the sorted listing the app mode relies
    // on.
    for (Path original : concat(aars, testAars)) {
      boolean test = testAars.contains(original);
      Path aar = jetified.getOrDefault(original, original);
      String name = original.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      unzip(Files.newInputStream(aar), dir);
      Path dest = Paths.get(a.get(test ? "testClasses" : "classes"));
      List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
      // Jars under libs/ are added in sorted order after classes.jar; unzip replaces existing
      // files, so the last jar holding a class wins.
      if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path jar : jars) if (Files.exists(jar)) unzip(Files.newInputStream(jar), dest);
      if (test) continue;
      Path mf = dir.resolve("AndroidManifest.xml");
      // Without a manifest the matcher runs on an empty string and finds no package.
      Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.exists(mf) ? Files.readString(mf) : "");
      // A package is listed once, in the order it is first seen.
      if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
      // An AAR whose res holds no files gets no folder and uses no number.
      if (!walk(dir.resolve("res")).isEmpty()) copyRes(dir.resolve("res"), work.resolve("res").resolve(String.format("%03d-%s", n++, name)));
    }
    Files.write(work.resolve("packages.txt"), packages);
  }

  /** Runs Jetifier (com.android.tools.build.jetifier:jetifier-processor) if it is on the class path. */
  static Map<Path, Path> jetify(List<Path> aars, Path outDir) throws Exception {
    Map<Path, Path> out = new LinkedHashMap<>();
    Class<?> processor;
    // A missing Jetifier yields an empty map, which callers treat as "use the original AARs".
    try { processor = Class.forName("com.android.tools.build.jetifier.processor.Processor"); } catch (ClassNotFoundException e) { return out; }
    Class<?> parser = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
    Class<?> config = Class.forName("com.android.tools.build.jetifier.core.config.Config");
    Class<?> mapping = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
    Object cfg = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
    Object companion = processor.getField("Companion").get(null);
    // createProcessor3(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion)
    Method create = companion.getClass().getMethod("createProcessor3", config, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class);
    // The Jetifier API is reached by reflection only, since its classes may be absent from the
    // class path.
    Object p = create.invoke(companion, cfg, false, false, true, false, true, null);
    Set<Object> mappings = new LinkedHashSet<>();
    Files.createDirectories(outDir);
    for (Path aar : aars) {
      // Each output keeps the input's file name under outDir, so the map key leads from an
      // original AAR to its rewritten copy.
      Path o = outDir.resolve(aar.getFileName());
      out.put(aar, o);
      mappings.add(mapping.getConstructor(File.class, File.class).newInstance(aar.toFile(), o.toFile()));
    }
    // transform2(Set<FileMapping>, copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences)
    processor.getMethod("transform2", Set.class, boolean.class, boolean.class).invoke(p, mappings, true, false);
    return out;
  }

  static void app(Path work) throws Exception {
    Path gen = Paths.get(a.get("gen")), apk = Paths.get(a.get("apk")), libs = Paths.get(a.get("libs"));
    String rPackage = a.get("rPackage");
    // gen is wiped because aapt and the loop below regenerate every R source in it.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // app res first = highest priority; library res are overlays (--auto-add-overlay lets them add resources)
    Path appRes = copyRes(Paths.get(a.get("res")), work.resolve("res"));
    List<Path> allRes = new ArrayList<>(List.of(appRes));
    try (Stream<Path> s = Files.list(libs.resolve("res"))) { s.sorted().forEach(allRes::add); }
    // pinCheckedInR must run before declareIds: declareIds reads the <public type="id"> names that
    // zz_public.xml adds and declares those ids too.
    pinCheckedInR(appRes, allRes);
    declareIds(appRes);
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--no-crunch", "--auto-add-overlay", "-M", a.get("manifest"), "-I", a.get("frameworkRes"),
        "-F", apk.toString(), "-J", gen.toString(), "--custom-package", rPackage,
        "--output-text-symbols", work.toString(), "-S", appRes.toString()));
    // Assets are passed only when that directory exists.
    if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
    // Library folders are added after the app folder in NNN-name order, matching the order libs
    // assigned.
    try (Stream<Path> s = Files.list(libs.resolve("res"))) { s.sorted().forEach(d -> { cmd.add("-S"); cmd.add(d.toString()); }); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A non-zero aapt exit stops the build and shows the full command.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    Path fullR = gen.resolve(rPackage.replace('.', '/')).resolve("R.java");
    // Dropping final from nested classes lets the library R classes below extend them.
    String r = Files.readString(fullR).replace("public static final class ", "public static class ");
    Files.writeString(fullR, r);
    List<String> types = new ArrayList<>();
    // The type names come from the rewritten text, so they match only nested classes that now read
    // "public static class".
    for (Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r); m.find(); ) types.add(m.group(1));
    for (String pkg : Files.readAllLines(libs.resolve("packages.txt"))) {
      // Skips blank lines, rPackage itself, and any package with a checked-in R; for example,
      // com.lib.ui is skipped when a file ends in com/lib/ui/R.java.
      if (pkg.isBlank() || pkg.equals(rPackage) || checkedInR().stream().anyMatch(f -> f.endsWith(Paths.get(pkg.replace('.', '/'), "R.java")))) continue;
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated: ids live in " + rPackage + ".R */\npublic final class R {\n  private R() {}\n");
      // Each nested class inherits the static fields of rPackage.R's class, so library code
      // reading its own R.string.x gets the packaged id.
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(rPackage).append(".R.").append(t).append(" {}\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n").toString());
    }
  }

  static List<Path> checkedInR() throws IOException {
    // Without rSources there is no checked-in R, and nothing is pinned or skipped.
    if (!a.containsKey("rSources")) return List.of();
    return walk(Paths.get(a.get("rSources"))).stream().filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
  }

  /** Writes values/zz_public.xml: the id of every resource a checked-in R names, where some res defines it. */
  static void pinCheckedInR(Path appRes, List<Path> allRes) throws IOException {
    // Keys use '_' where the name has '.', matching R field names; the value keeps the real name
    // for public.xml.
    Map<String, String> defined = new HashMap<>(); // "type/r_name" -> resource name
    Pattern valuesItem = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|fraction|drawable|enum|flag|item)\\b([^>]*)>");
    Pattern nameAttr = Pattern.compile("\\sname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\stype=\"([^\"]+)\""), plusId = Pattern.compile("@\\+id/([\\w.]+)");
    for (Path res : allRes) for (Path f : walk(res)) {
      // The type is the folder name up to its first '-', so "drawable-hdpi" gives "drawable".
      String dir = res.relativize(f).getName(0).toString(), type = dir.replaceFirst("-.*", "");
      // A file outside values defines its name up to the first dot, so "ic_a.9.png" gives
      // "drawable/ic_a".
      if (!type.equals("values")) { String n = f.getFileName().toString().replaceFirst("\\..*", ""); defined.put(type + "/" + n, n); }
      if (!f.toString().endsWith(".xml")) continue;
      String s = Files.readString(f);
      for (Matcher m = plusId.matcher(s); m.find(); ) defined.put("id/" + m.group(1).replace('.', '_'), m.group(1));
      if (!type.equals("values")) continue;
      for (Matcher m = valuesItem.matcher(s); m.find(); ) {
        Matcher n = nameAttr.matcher(m.group(2)), t = typeAttr.matcher(m.group(2));
        if (!n.find() || n.group(1).startsWith("android:")) continue;
        String kind = m.group(1);
        // <item> takes its type attribute (empty when absent), string-array and integer-array
        // count as array, and enum and flag values become ids.
        kind = kind.equals("item") ? (t.find() ? t.group(1) : "") : kind.endsWith("-array") ? "array" : kind.equals("enum") || kind.equals("flag") ? "id" : kind;
        defined.put(kind + "/" + n.group(1).replace('.', '_'), n.group(1));
      }
    }
    Map<String, String> pins = new TreeMap<>(); // "type/name" -> id
    Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+|\\d+);"),
        array = Pattern.compile("int\\[\\] (\\w+) = \\{([^}]*)\\}");
    for (Path r : checkedInR()) {
      String type = null;
      Map<String, int[]> arrays = new HashMap<>();
      Map<String, Integer> styleableFields = new HashMap<>();
      for (String line : Files.readAllLines(r)) {
        Matcher c = cls.matcher(line), fm = field.matcher(line), am = array.matcher(line);
        // A class line sets the current nested type; the outer class line contains " R " and is
        // skipped.
        if (c.find() && !line.contains(" R ")) type = c.group(1);
        else if (am.find()) arrays.put(am.group(1), Arrays.stream(am.group(2).split(",")).map(String::trim).filter(x -> !x.isEmpty()).mapToInt(Integer::decode).toArray());
        else if (fm.find()) {
          // Styleable ints are indexes into a styleable array, not ids, so they are kept for the
          // pass below.
          if (type.equals("styleable")) styleableFields.put(fm.group(1), Integer.decode(fm.group(2)));
          else if (defined.containsKey(type + "/" + fm.group(1))) pins.put(type + "/" + defined.get(type + "/" + fm.group(1)), String.format("0x%08x", Integer.decode(fm.group(2))));
        }
      }
      // For example, MyView = {0x7f010003} and MyView_color = 0 give attr "color" pinned to
      // 0x7f010003.
      for (Map.Entry<String, int[]> e : arrays.entrySet()) for (Map.Entry<String, Integer> f : styleableFields.entrySet()) {
        if (!f.getKey().startsWith(e.getKey() + "_")) continue;
        String attr = f.getKey().substring(e.getKey().length() + 1);
        int id = e.getValue()[f.getValue()];
        // Only ids in package 0x7f are pinned; framework attrs such as 0x0101xxxx are skipped.
        if ((id >>> 24) == 0x7f && defined.containsKey("attr/" + attr)) pins.put("attr/" + defined.get("attr/" + attr), String.format("0x%08x", id));
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // The TreeMap writes the entries sorted by type and name, so identical inputs produce an
    // identical file.
    for (Map.Entry<String, String> e : pins.entrySet()) {
      // The split limit 2 keeps the whole name after the first '/'.
      String[] tn = e.getKey().split("/", 2);
      sb.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
    }
    Files.createDirectories(appRes.resolve("values"));
    Files.writeString(appRes.resolve("values/zz_public.xml"), sb.append("</resources>\n").toString());
  }

  /** aapt 1 rejects `<id name=..>`, `format=` on android: attrs in styleables, and forward `@id/` references. */
  static Path copyRes(Path from, Path to) throws IOException {
    for (Path f : walk(from)) {
      Path rel = from.relativize(f), dest = to.resolve(rel.toString());
      Files.createDirectories(dest.getParent());
      // Non-XML files are copied byte for byte; Files.copy without options throws if the target
      // exists, which relies on the caller's freshly wiped directory.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
      String s = Files.readString(f, StandardCharsets.UTF_8);
      if (rel.getName(0).toString().startsWith("values")) {
        // For example, <id name="x"/> and <id name="x"></id> both become <item type="id"
        // name="x"/>, and format= is removed from android: attrs whichever side of the name it
        // stands on.
        s = s.replaceAll("<id(\\s+name=\"[^\"]*\")\\s*/>", "<item type=\"id\"$1/>")
             .replaceAll("<id(\\s+name=\"[^\"]*\")\\s*>\\s*</id>", "<item type=\"id\"$1/>")
             .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
             .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
      }
      // Turning every @id/ reference in an attribute value or element text into @+id/ lets an id
      // be used before the element that declares it.
      s = s.replace("\"@id/", "\"@+id/").replace(">@id/", ">@+id/");
      Files.writeString(dest, s, StandardCharsets.UTF_8);
    }
    return to;
  }

  /** aapt 1 checks <public type="id"> before it compiles layouts: declare every app id in values. */
  static void declareIds(Path res) throws IOException {
    Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
    Pattern plus = Pattern.compile("@\\+id/([\\w.]+)"), pub = Pattern.compile("<public\\s+type=\"id\"\\s+name=\"([\\w.]+)\""),
        item = Pattern.compile("<item\\s+type=\"id\"\\s+name=\"([\\w.]+)\"");
    for (Path f : walk(res)) {
      if (!f.toString().endsWith(".xml")) continue;
      String s = Files.readString(f);
      // Ids come from @+id/ uses and from <public type="id"> entries, including those pinned in
      // zz_public.xml.
      for (Matcher m = plus.matcher(s); m.find(); ) ids.add(m.group(1));
      for (Matcher m = pub.matcher(s); m.find(); ) ids.add(m.group(1));
      for (Matcher m = item.matcher(s); m.find(); ) declared.add(m.group(1));
    }
    // Ids already declared as <item type="id"> are left out to avoid duplicate definitions; the
    // TreeSet writes the rest sorted.
    ids.removeAll(declared);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/zz_aapt1_ids.xml"), sb.append("</resources>\n").toString());
  }

  static void unzip(InputStream raw, Path dir) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(raw))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Directories, the jar manifest and signature files are skipped, so signatures of one jar
        // do not reach the merged class folder.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path out = dir.resolve(n).normalize();
        // An entry whose normalized path leaves dir, such as "../x", is not written.
        if (!out.startsWith(dir.normalize())) continue;
        Files.createDirectories(out.getParent());
        // REPLACE_EXISTING lets a later archive overwrite a file an earlier one wrote.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static List<Path> list(String dir) throws IOException {
    if (dir == null || !Files.isDirectory(Paths.get(dir))) return List.of();
    // A missing directory gives an empty list; otherwise only .aar files, in sorted order.
    try (Stream<Path> s = Files.list(Paths.get(dir))) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }

  static List<Path> walk(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    // Only regular files, sorted, so callers see the same order on every run.
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static List<Path> concat(List<Path> x, List<Path> y) { List<Path> l = new ArrayList<>(x); l.addAll(y); return l; }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order visits children before their parents, so each directory is empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
