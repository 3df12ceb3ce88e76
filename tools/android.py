#!/usr/bin/env python3
"""The Android steps that Maven can't do by itself.

  aars  Puts each AAR of the dependency tree into the local Maven repository as a jar (its
        classes.jar, under the same coordinates, its POM naming its AAR dependencies as jars),
        so that Maven's class paths hold them. Run it once before Maven (README).
  aapt  Generates R.java for every R package the code imports and packages the resources and
        the manifest that Robolectric loads (target/resources.ap_), with Debian's aapt against
        Debian's framework-res.apk. The pom runs it in generate-sources.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_LIST = os.path.join(TARGET, "aars.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.belmeLin.belmeLin"
# R packages that the code imports besides the app's own (their ids are the app's: see README)
CODE_R_PACKAGES = ["com.belmelin.main", "io.paperdb", "org.jitsi.meet.sdk", "zendesk.chat"]
DEPENDENCY_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.6.1"
NODE = re.compile(r"^([^:\s]+):([^:\s]+):([^:\s]+):(?:[^:\s]+:)?([^:\s]+):(compile|provided|runtime|test|system)")


def local_repo():
    out = subprocess.run(["mvn", "-B", "-q", "-Dstyle.color=never", "help:evaluate",
                          "-Dexpression=settings.localRepository", "-DforceStdout"],
                         cwd=ROOT, capture_output=True, text=True, check=True)
    return re.sub(r"\x1b\[[0-9;]*m", "", out.stdout).strip()


def artifact_dir(repo, g, a, v):
    return os.path.join(repo, *g.split("."), a, v)


def tree_nodes():
    """Every node of the dependency tree, in pre-order: dependents before their dependencies."""
    out_file = os.path.join(TARGET, "deptree.txt")
    os.makedirs(TARGET, exist_ok=True)
    subprocess.run(["mvn", "-B", "-q", DEPENDENCY_PLUGIN + ":tree", "-DoutputFile=" + out_file],
                   cwd=ROOT, check=True)
    nodes = []
    for line in open(out_file):
        m = NODE.search(re.sub(r"^[\s|+\\-]*", "", line.rstrip()))
        if m:
            nodes.append(m.groups()[:4])
    return nodes


def packaging(pom):
    try:
        text = open(pom, encoding="utf-8", errors="replace").read()
    except OSError:
        return None
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", text)
    return m.group(1) if m else "jar"


def fetch_aars(repo, coords):
    """Downloads the .aar files of coords (g, a, v), one Maven run for each version of an artifact."""
    missing = [c for c in coords if not os.path.exists(os.path.join(artifact_dir(repo, *c), "%s-%s.aar" % c[1:]))]
    while missing:
        batch, seen = [], set()
        for c in missing:
            if c[:2] not in seen:
                seen.add(c[:2])
                batch.append(c)
        missing = [c for c in missing if c not in batch]
        tmp = os.path.join(TARGET, "aar-fetch")
        os.makedirs(tmp, exist_ok=True)
        deps = "".join("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                       "<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                       "</exclusion></exclusions></dependency>" % c for c in batch)
        with open(os.path.join(tmp, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    "<groupId>tmp</groupId><artifactId>aar-fetch</artifactId><version>1</version>"
                    "<dependencies>%s</dependencies></project>" % deps)
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(tmp, "pom.xml"), DEPENDENCY_PLUGIN + ":copy-dependencies",
                        "-DoutputDirectory=" + os.path.join(tmp, "files")], check=True)


def install_as_jar(repo, g, a, v):
    """classes.jar of the AAR becomes a-v.jar, recorded as installed; its POM names AARs as jars."""
    d = artifact_dir(repo, g, a, v)
    jar = os.path.join(d, "%s-%s.jar" % (a, v))
    if not os.path.exists(jar):
        with zipfile.ZipFile(os.path.join(d, "%s-%s.aar" % (a, v))) as z:
            names = z.namelist()
            with open(jar + ".tmp", "wb") as out:
                out.write(z.read("classes.jar") if "classes.jar" in names else empty_jar())
        os.replace(jar + ".tmp", jar)
        with open(os.path.join(d, "_remote.repositories"), "a") as f:
            f.write("%s-%s.jar>=\n" % (a, v))
    pom = os.path.join(d, "%s-%s.pom" % (a, v))
    text = open(pom, encoding="utf-8").read()
    fixed = re.sub(r"\s*<type>aar</type>", "", text)
    if fixed != text:
        open(pom, "w", encoding="utf-8").write(fixed)


def empty_jar():
    import io
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w") as z:
        z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
    return buf.getvalue()


def aars():
    repo = local_repo()
    found = []
    for _ in range(5):
        nodes = tree_nodes()
        todo = []
        for g, a, t, v in nodes:
            pom = os.path.join(artifact_dir(repo, g, a, v), "%s-%s.pom" % (a, v))
            if (t == "aar" or packaging(pom) == "aar") and (g, a, v) not in found:
                todo.append((g, a, v))
        if not todo:
            break
        fetch_aars(repo, todo)
        for c in todo:
            install_as_jar(repo, *c)
        found += todo
    # the last tree, taken after the last install, is the class path's
    order = []
    for g, a, t, v in nodes:
        if (g, a, v) in found and (g, a, v) not in order:
            order.append((g, a, v))
    with open(AAR_LIST, "w") as f:
        for g, a, v in order:
            f.write("%s:%s:%s %s\n" % (g, a, v, os.path.join(artifact_dir(repo, g, a, v), "%s-%s.aar" % (a, v))))
    print("aars: %d AARs on the class path as jars" % len(order))


def extract(line):
    coord, path = line.split()
    dest = os.path.join(TARGET, "aar", coord.replace(":", "_"))
    if not os.path.isdir(dest):
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n.startswith(("res/", "assets/")) or n in ("R.txt", "AndroidManifest.xml"):
                    z.extract(n, dest + ".tmp")
        os.makedirs(dest + ".tmp", exist_ok=True)
        os.replace(dest + ".tmp", dest)
    return dest


QUALIFIER_API = re.compile(r"-v(\d+)$")


def kept_folder(name):
    m = QUALIFIER_API.search(name)
    return not m or int(m.group(1)) <= 29


def fix_values(text, macros):
    """What aapt v1 rejects in the libraries' values, rewritten to forms it takes."""
    text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
    text = re.sub(r'<font name="([^"]*)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]*)">(-?[0-9.]+)</dimen>', r'<item type="dimen" format="float" name="\1">\2</item>', text)
    text = re.sub(r"<macro name=\"[^\"]*\">[^<]*</macro>", "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def filtered_res(src, dest, extra_colors):
    """A copy of src res/ that aapt v1 and API 29's framework take."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                for name, value in re.findall(r"<macro name=\"([^\"]*)\">([^<]*)</macro>",
                                              open(os.path.join(src, folder, f), encoding="utf-8").read()):
                    macros[name] = value.strip()
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not kept_folder(folder):
                if folder.startswith("values"):
                    extra_colors.update(re.findall(r"<color name=\"([^\"]*)\">([^<]*)</color>",
                                                   open(path, encoding="utf-8").read()))
                continue
            out = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text, macros)
            else:
                text = inline_macros(text, macros)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def defined_colors(res_dirs):
    names = set()
    for d in res_dirs:
        for folder in os.listdir(d):
            if folder.startswith("values"):
                for f in os.listdir(os.path.join(d, folder)):
                    names.update(re.findall(r"<color name=\"([^\"]*)\"", open(os.path.join(d, folder, f), encoding="utf-8").read()))
            elif folder.startswith("color"):
                names.update(os.path.splitext(f)[0] for f in os.listdir(os.path.join(d, folder)))
    return names


def manifest_package(path):
    return ET.parse(path).getroot().get("package")


def add_lstar(text):
    """Puts android:lStar (0x01010647), which API 29's framework-res lacks, back into
    ColorStateListItem: core's colour-state-list inflater reads it."""
    m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
    if not m or "0x01010647" in m.group(1):
        return text
    ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
    at = sum(1 for x in ids if int(x, 16) < 0x01010647)
    ids.insert(at, "0x01010647")
    text = text.replace(m.group(0), "public static final int[] ColorStateListItem = { %s };" % ", ".join(ids))

    def shift(mm):
        return "%s = %d;" % (mm.group(1), int(mm.group(2)) + (int(mm.group(2)) >= at))
    text = re.sub(r"(public static final int ColorStateListItem_\w+) = (\d+);", shift, text)
    return text.replace("public static final int[] ColorStateListItem =",
                        "public static final int ColorStateListItem_android_lStar = %d;\n        "
                        "public static final int[] ColorStateListItem =" % at, 1)


def r_txt_names(path):
    """(type, name) of each field a library's R.txt declares."""
    names = set()
    for line in open(path, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 3:
            names.add((parts[1], parts[2]))
    return names


def only_declared(text, names):
    """A library's R keeps only the fields its R.txt declares, with the app's ids, as the
    Android build does; the rest of the app's ids stay in the app's own R."""
    out, kind, skipping = [], None, False
    for line in text.split("\n"):
        c = re.match(r"\s*public static final class (\w+) \{", line)
        f = re.match(r"\s*public static final int(?:\[\])? (\w+)", line)
        if c:
            kind = c.group(1)
        elif f:
            skipping = (kind, f.group(1)) not in names
        if not skipping:
            out.append(line)
        if f and skipping and (line.rstrip().endswith(";")):
            skipping = False
        elif skipping and line.strip() == "};":
            skipping = False
    return "\n".join(out)


def aapt():
    if not os.path.exists(AAR_LIST):
        aars()
    libs = [extract(line) for line in open(AAR_LIST) if line.strip()]
    work = os.path.join(TARGET, "res")
    shutil.rmtree(work, ignore_errors=True)
    extra_colors = {}
    res_dirs, packages, declared = [], [], {}
    app_res = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(app_res):
        filtered_res(app_res, os.path.join(work, "app"), extra_colors)
        res_dirs.append(os.path.join(work, "app"))
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            dest = os.path.join(work, os.path.basename(lib))
            filtered_res(os.path.join(lib, "res"), dest, extra_colors)
            if os.path.isdir(dest):
                res_dirs.append(dest)
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            pkg = manifest_package(os.path.join(lib, "AndroidManifest.xml"))
            if pkg and pkg != APP_PACKAGE:
                if pkg not in packages:
                    packages.append(pkg)
                declared.setdefault(pkg, set()).update(r_txt_names(r_txt))
    missing = {n: v for n, v in extra_colors.items() if n not in defined_colors(res_dirs)}
    if missing:
        values = os.path.join(work, "api29-colors", "values")
        os.makedirs(values)
        with open(os.path.join(values, "colors.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join(
                '    <color name="%s">%s</color>\n' % (n, v if v.startswith("#") else "#FF808080")
                for n, v in sorted(missing.items())))
        res_dirs.append(os.path.dirname(values))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "--auto-add-overlay", "--extra-packages", ":".join(packages + CODE_R_PACKAGES),
           "-F", os.path.join(TARGET, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    # The app's assets and the libraries' (libphonenumber's metadata), merged as a build would.
    assets = os.path.join(TARGET, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(ROOT, "src", "main", "assets")] + [os.path.join(lib, "assets") for lib in libs]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    for dirpath, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(dirpath, f)
            text = re.sub(r"\s*/\*\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
            pkg = os.path.relpath(dirpath, gen).replace(os.sep, ".")
            if pkg in declared:
                text = only_declared(text, declared[pkg])
            open(path, "w", encoding="utf-8").write(add_lstar(text))
    print("aapt: R for %d packages, %d resource folders" % (len(packages) + len(CODE_R_PACKAGES) + 1, len(res_dirs)))


if __name__ == "__main__":
    {"aars": aars, "aapt": aapt}[sys.argv[1]]()
