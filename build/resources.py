#!/usr/bin/env python3
"""Build step: takes in the AARs and links the resources.

Usage: resources.py BUILD_DIR   (run from the project's root, by Maven's generate-sources phase)
- unpacks each AAR of BUILD_DIR/aars: its classes.jar (and libs/*.jar) into BUILD_DIR/classes, its res/ compiled by aapt2;
- compiles src/main/res, writes the stable ids taken from the given R pieces, links everything against Debian's
  framework-res.apk into BUILD_DIR/resources.ap_ and generates R for the app, its own libraries and each AAR package;
- writes the test_config.properties through which Robolectric reads the linked resources and the manifest.
"""
import glob, io, os, re, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dorsavik.ukaka"
OWN_PACKAGES = ["com.talrera.compose", "com.talrera.common", "com.dorsavik.push"]
# The given pieces of R, out of javac: their values are kept through --stable-ids.
GIVEN_R = ["src/main/java/com/dorsavik/ukaka/R.java",
           "src/main/java/com/dorsavik/ukaka/R.3.java", "src/main/java/com/talrera/compose/R.java",
           "src/main/java/com/dorsavik/push/R.java"] + sorted(glob.glob("src/main/java/androidx/lifecycle/**/R.java", recursive=True))
# Assets read through openFd must be stored uncompressed.
UNCOMPRESSED = ["mp3", "wav", "ogg", "aac", "m4a", "mp4"]


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd[:3]), result.stdout, result.stderr))


def unpack_aar(aar, work, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    # The stamp lives beside the unpacked classes, so that a cleaned classes folder is filled again.
    stamp = os.path.join(classes, "META-INF", "aar-%s.done" % name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            z.extractall(out)
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    for entry in j.namelist():
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                            j.extract(entry, classes)
            res = os.path.join(out, "res")
            if os.path.isdir(res) and os.listdir(res):
                run("aapt2", "compile", "--dir", res, "-o", os.path.join(work, name + ".flat.zip"))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, "w").close()
    flat = os.path.join(work, name + ".flat.zip")
    return package, flat if os.path.exists(flat) else None


def stable_ids(path):
    """type/name = value lines from the given R pieces (styleable arrays are no ids)."""
    ids = {}
    for piece in GIVEN_R:
        kind = None
        for line in open(piece, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind and kind != "styleable":
                ids.setdefault("%s:%s/%s" % (APP_PACKAGE, kind, m.group(1)), int(m.group(2), 0))
    with open(path, "w") as f:
        for key, value in sorted(ids.items(), key=lambda kv: kv[1]):
            f.write("%s = 0x%08x\n" % (key, value))


def main(build):
    build = os.path.abspath(build)
    work, classes = os.path.join(build, "aar"), os.path.join(build, "classes")
    gen = os.path.join(build, "generated-sources", "r")
    for d in (work, classes, gen):
        os.makedirs(d, exist_ok=True)
    packages, flats = [], []
    for aar in sorted(glob.glob(os.path.join(build, "aars", "*.aar"))):
        package, flat = unpack_aar(aar, work, classes)
        packages.append(package)
        if flat:
            flats.append(flat)
    app_flat = os.path.join(build, "app.flat.zip")
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run("aapt2", "compile", "--dir", "src/main/res", "-o", app_flat)
    ids = os.path.join(build, "stable-ids.txt")
    stable_ids(ids)
    apk = os.path.join(build, "resources.ap_")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", "src/main/AndroidManifest.xml", "--auto-add-overlay",
           "--no-version-vectors", "--warn-manifest-validation", "--stable-ids", ids, "-o", apk, "--java", gen,
           "--extra-packages", ":".join(sorted(set(OWN_PACKAGES + packages) - {APP_PACKAGE}))]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    for ext in UNCOMPRESSED:
        cmd += ["-0", ext]
    for flat in flats + [app_flat]:
        cmd += ["-R", flat]
    run(*cmd)
    # Stand-ins for native libraries the app loads (stubs/native/NAME.c -> BUILD_DIR/native/libNAME.so).
    native = os.path.join(build, "native")
    os.makedirs(native, exist_ok=True)
    for source in glob.glob("stubs/native/*.c"):
        name = os.path.splitext(os.path.basename(source))[0]
        run("gcc", "-shared", "-fPIC", "-o", os.path.join(native, "lib%s.so" % name), source)
    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main(sys.argv[1])
