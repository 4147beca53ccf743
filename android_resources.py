#!/usr/bin/env python3
"""Build step: fetches the Android libraries below without their trees (their POMs clash), unpacks
their classes into target/classes, packs their resources (made fit for aapt) with the app's into
target/resources.ap_ and writes R: the app's, and per library package one extending it."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(ROOT, "target")
APP = "com.renbevia.sportsbooklightmodule"
# R classes that the sources hold themselves.
OWN = {APP, "androidx.lifecycle.runtime", "com.google.accompanist.drawablepainter"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# group, version, type, artifacts
LIBRARIES = """
androidx.fragment 1.8.9 aar fragment fragment-ktx
androidx.activity 1.10.1 aar activity activity-ktx
androidx.core 1.16.0 aar core core-ktx
androidx.core 1.0.0 aar core-viewtree
androidx.lifecycle 2.9.4 aar lifecycle-livedata lifecycle-livedata-core lifecycle-livedata-core-ktx
 lifecycle-runtime-android lifecycle-runtime-ktx-android lifecycle-viewmodel-android
 lifecycle-viewmodel-ktx lifecycle-viewmodel-savedstate-android lifecycle-process
androidx.lifecycle 2.9.4 jar lifecycle-common-jvm
androidx.savedstate 1.3.1 aar savedstate-android savedstate-ktx
androidx.navigation 2.9.5 aar navigation-fragment navigation-runtime-android navigation-common-android
androidx.recyclerview 1.4.0 aar recyclerview
androidx.customview 1.1.0 aar customview
androidx.customview 1.0.0 aar customview-poolingcontainer
androidx.constraintlayout 2.2.1 aar constraintlayout
androidx.constraintlayout 1.1.1 jar constraintlayout-core
androidx.swiperefreshlayout 1.1.0 aar swiperefreshlayout
androidx.interpolator 1.0.0 aar interpolator
androidx.loader 1.0.0 aar loader
androidx.databinding 9.0.0 aar databinding-runtime viewbinding
androidx.databinding 9.0.0 jar databinding-common
androidx.arch.core 2.2.0 aar core-runtime
androidx.arch.core 2.2.0 jar core-common
androidx.annotation 1.4.1 aar annotation-experimental
androidx.annotation 1.9.1 jar annotation-jvm
androidx.collection 1.4.2 jar collection-jvm
androidx.test 1.8.0 aar monitor
androidx.test.espresso 3.7.0 aar espresso-idling-resource
io.insert-koin 4.1.1 aar koin-android koin-core-viewmodel-android
io.insert-koin 4.1.1 jar koin-core-jvm
co.touchlab 2.1.0 jar stately-concurrency-jvm stately-concurrent-collections-jvm stately-strict-jvm
org.jetbrains.kotlinx 1.8.1 jar kotlinx-coroutines-android kotlinx-coroutines-core-jvm
org.jetbrains.kotlinx 1.7.3 jar kotlinx-serialization-core-jvm
"""


def fetch():
    deps = ""
    for line in LIBRARIES.replace("\n ", " ").strip().splitlines():
        group, version, kind, *artifacts = line.split()
        for artifact in artifacts:
            deps += ("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                     "<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     "</exclusion></exclusions></dependency>" % (group, artifact, version, kind))
    pom = os.path.join(T, "libraries-pom.xml")
    with open(pom, "w", encoding="utf-8") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>l</groupId><artifactId>l</artifactId>"
                "<version>1</version><dependencies>%s</dependencies></project>" % deps)
    shutil.rmtree(os.path.join(T, "aars"), ignore_errors=True)
    subprocess.run(["mvn", "-q", "-B", "-f", pom, "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
                    "-DoutputDirectory=" + os.path.join(T, "aars")], check=True)


def fix(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"android:", '<attr name="android:', text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    classes = os.path.join(T, "classes")
    packages, dirs = [], []
    fetch()
    jars = glob.glob(os.path.join(T, "aars", "*.jar"))
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars += glob.glob(os.path.join(out, "classes.jar")) + glob.glob(os.path.join(out, "libs", "*.jar"))
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        for x in glob.glob(os.path.join(res, "values*", "*.xml")):
            fix(x)
        dirs += ["-S", res]
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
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
