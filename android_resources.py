#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aars (their classes into
target/classes), makes aapt accept their resources, packs them with the app's into
target/resources.ap_ and writes R: the app's, and one per library package whose nested
classes extend the app's."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(ROOT, "target")
APP = "com.renbevia.sportsbooklightmodule"
# R classes that the sources hold themselves.
OWN = {APP, "androidx.lifecycle.runtime", "com.google.accompanist.drawablepainter"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix(path, values):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    if values:
        text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
        text = re.sub(r"<dimen name=(\"[^\"]+\")>(-?[\d.]+)%</dimen>",
                      r'<item type="dimen" format="fraction" name=\1>\2%</item>', text)
        text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)
        text = re.sub(r"<attr format=\"[^\"]*\" name=\"android:", '<attr name="android:', text)
        text = re.sub(r"(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", r"\1", text)
        macros = dict(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text))
        text = re.sub(r"<macro name=[^>]*>[^<]*</macro>", "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    else:
        text = text.replace('="@id/', '="@+id/')
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    classes = os.path.join(T, "classes")
    packages, dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            if re.search(r"-v3\d", d):
                shutil.rmtree(os.path.join(res, d))
                continue
            for x in glob.glob(os.path.join(res, d, "*.xml")):
                fix(x, d.startswith("values"))
        dirs += ["-S", res]
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--custom-package", APP,
                    "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
                    "-S", os.path.join(ROOT, "src/main/res")] + dirs +
                   ["-J", gen, "-F", os.path.join(T, "resources.ap_")], check=True)
    r = os.path.join(gen, *APP.split("."), "R.java")
    with open(r, encoding="utf-8") as f:
        text = f.read().replace("public static final class", "public static class")
    for alias in re.findall(r"int (\w+)_lStar = (\d+);", text):
        text = text.replace("int %s_lStar = " % alias[0], "int %s_android_lStar = %s, %s_lStar = "
                            % (alias[0], alias[1], alias[0]), 1)
    with open(r, "w", encoding="utf-8") as f:
        f.write(text)
    nested = re.findall(r"public static class (\w+)", text)
    for package in sorted(set(packages) - OWN):
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (n, APP, n)
                       for n in nested)
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


main()
