#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path, makes R and the
resources apk with Debian's aapt, and copies the sources that the build compiles.

Sources: src/main/java less each file named in README.md's table "Files left out of the build"
(rows "| `path` | reason |") go to target/included-src, which Kotlin and javac compile."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PACKAGE = "com.cynovia.loyaltyapp.mauritius"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars(folder, classes):
    """Each AAR under target/FOLDER: unzip to target/aar/NAME, its jars into target/CLASSES."""
    out = []
    main = set(os.listdir(os.path.join(T, "aars")))
    for aar in sorted(glob.glob(os.path.join(T, folder, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if folder != "aars" and name + ".aar" in main:
            continue
        d = os.path.join(T, "aar", name)
        stamp = os.path.join(d, ".done")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        # Kotlin finds a library's top-level functions (bundleOf, switchMap ...)
                        # through its META-INF/*.kotlin_module, so those files come along.
                        z.extractall(os.path.join(T, classes), [n for n in z.namelist()
                                                                   if not n.startswith("META-INF/")
                                                                   or n.endswith(".kotlin_module")])
            fix_res(os.path.join(d, "res"))
            open(stamp, "w").close()
        out.append(d)
    return out


def fix_res(res):
    """Rewrites aapt2 syntax that aapt1 refuses."""
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        if sub.startswith("navigation"):
            os.rename(os.path.join(res, sub), os.path.join(res, "xml" + sub[len("navigation"):]))
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr [^>]*name="android:[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), t)
        t = t.replace("@navigation/", "@xml/")
        if t != s:
            open(f, "w", encoding="utf-8").write(t)


def ids_dir(res_dirs):
    """Every @+id of all res dirs as values/ids.xml, so that forward @id references resolve."""
    ids = set()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(f, encoding="utf-8", errors="replace").read()))
    d = os.path.join(T, "gen-ids")
    os.makedirs(os.path.join(d, "values"), exist_ok=True)
    with open(os.path.join(d, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return d


def run_aapt(aar_dirs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res = [os.path.join(ROOT, "src", "main", "res")] + [os.path.join(d, "res") for d in aar_dirs
                                                        if os.path.isdir(os.path.join(d, "res"))]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    for r in res + [ids_dir(res)]:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    return gen


def library_r(aar_dirs, gen):
    """One R per AAR package, holding that AAR's symbols with the app's ids."""
    app = {}
    for line in open(os.path.join(T, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        app[(typ, name)] = (kind, value)
    packages = {}
    for d in aar_dirs:
        rtxt = os.path.join(d, "R.txt")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if pkg == APP_PACKAGE:
            continue
        types = packages.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) < 4:
                continue
            kind, typ, name, value = parts
            kind, value = app.get((typ, name), (kind, value))
            types.setdefault(typ, {})[name] = (kind, value)
    for pkg, types in packages.items():
        path = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for typ in sorted(types):
                f.write("  public static final class %s {\n" % typ)
                for name, (kind, value) in sorted(types[typ].items()):
                    f.write("    public static %s %s = %s;\n" % (kind, name, value))
                f.write("  }\n")
            f.write("}\n")


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(T, "included-src")
    shutil.rmtree(dst, ignore_errors=True)
    readme = open(os.path.join(ROOT, "README.md"), encoding="utf-8").read()
    table = readme.split("## Files left out of the build", 1)[1]
    out_files = set(re.findall(r"^\| `([^`]+)` \|", table, re.M))
    for dirpath, _, files in os.walk(src):
        for fn in files:
            rel = os.path.relpath(os.path.join(dirpath, fn), src)
            if rel in out_files:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(dirpath, fn), os.path.join(dst, rel))


if __name__ == "__main__":
    aars = unpack_aars("aars", "classes")
    unpack_aars("aars-test", "test-classes")
    library_r(aars, run_aapt(aars))
    copy_sources()
