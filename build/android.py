#!/usr/bin/env python3
"""The Android steps Maven has no plugin for, run in generate-sources.

1. The source tree to compile: src/main/java less the files on README.md's left-out list, linked
   into target/src.
2. Each AAR on the class path lists (written by dependency:build-classpath) gives its classes.jar
   and libs/*.jar to target/classes (test-only AARs to target/test-classes).
3. The app's res/ and assets and the AARs' res/ are linked by Debian's aapt into
   target/resources.ap_, with R for the app's own packages; each library package gets a small R
   of its own symbols with aapt's ids.
4. Robolectric's test_config.properties points at the manifest and the resource apk.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.alvetor.arsenal', 'com.alvetor.androidchat', 'com.alvetor.androidhome', 'com.veltara.accounts',
                'com.veltara.authenticatedwebview', 'com.veltara.authentication', 'com.veltara.contentfulpage',
                'com.veltara.design', 'com.veltara.livechat']
# Library R classes the first commit holds: compiled as they are, their ids pinned in public.xml.
GIVEN_R = ['androidx.cardview', 'androidx.lifecycle.runtime', 'com.google.android.play.core.client']


def left_out():
    text = open(os.path.join(ROOT, 'README.md')).read()
    block = text.split('<!-- left-out: begin -->')[1].split('<!-- left-out: end -->')[0]
    return {line.split()[1] for line in block.splitlines() if line.startswith('- ')}


def link_sources():
    out, skip = os.path.join(T, 'src'), left_out()
    shutil.rmtree(out, ignore_errors=True)
    base = os.path.join(ROOT, 'src/main/java')
    for dirpath, _, files in os.walk(base):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), ROOT)
            if rel in skip or not f.endswith(('.kt', '.java')):
                continue
            dest = os.path.join(out, os.path.relpath(os.path.join(dirpath, f), base))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(dirpath, f), dest)
    stubs = os.path.join(ROOT, 'stubs')
    for dirpath, _, files in os.walk(stubs):
        for f in files:
            if f.endswith(('.kt', '.java')):
                dest = os.path.join(out, os.path.relpath(os.path.join(dirpath, f), stubs))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(dirpath, f), dest)


def aars(name):
    path = os.path.join(T, name)
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')] if os.path.exists(path) else []


def unpack(aar, classes):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with zipfile.ZipFile(z.open(n)) as j:
                    for m in j.namelist():
                        # .kotlin_module files let Kotlin find the libraries' top-level functions (asLiveData, ...)
                        if not m.endswith('/') and not m.startswith('META-INF/') or m.startswith('META-INF/services/') or m.endswith('.kotlin_module'):
                            dest = os.path.join(classes, m)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as o:
                                o.write(j.read(m))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def fix_values(text, known, stand_ins):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="android:(\w+)"', tag)
        if not name:
            return tag
        # An android: attribute declared in a styleable takes no format.
        tag = re.sub(r'\s+format="[^"]*"', '', tag)
        if name.group(1) not in known:
            stand_ins.add(name.group(1))
            tag = tag.replace('android:', 'android_')
        return tag
    text = re.sub(r'<attr\b[^>]*>', attr, text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def fix_xml(text, known):
    # Attributes this framework does not know are dropped.
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def copy_res(src, dest, known, stand_ins, macros):
    for folder in os.listdir(src):
        q = re.search(r'-v(\d+)', folder)
        if q and int(q.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            data = open(path, 'rb').read()
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            if f.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2)
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                    text = fix_values(text, known, stand_ins)
                else:
                    text = fix_xml(text, known)
                    if folder.startswith('layout'):
                        text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode('utf-8')
            open(os.path.join(dest, folder, f), 'wb').write(data)


def resources(main_aars):
    known = framework_attrs()
    work = os.path.join(T, 'aar-res')
    shutil.rmtree(work, ignore_errors=True)
    stand_ins, macros, libs, dirs = set(), {}, [], []
    for i, aar in enumerate(main_aars):
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            symbols = z.read('R.txt').decode() if 'R.txt' in names else ''
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                z.extractall(os.path.join(work, 'raw', str(i)), [n for n in names if n.startswith('res/')])
                dirs.append(os.path.join(work, 'res', str(i)))
                copy_res(os.path.join(work, 'raw', str(i), 'res'), dirs[-1], known, stand_ins, macros)
        libs.append((package, symbols))
    for d in dirs:
        for path in glob.glob(os.path.join(d, '*', '*.xml')):
            text = open(path).read()
            if '@macro/' in text:
                open(path, 'w').write(re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text))
    # Stand-ins for android: attributes newer than the framework, so that the styleable fields keep
    # their names (ColorStateListItem_android_lStar).
    extra = os.path.join(work, 'res', 'stand-ins', 'values')
    os.makedirs(extra)
    with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('  <attr name="android_%s" format="float"/>\n' % a
                                         for a in sorted(stand_ins)) + '</resources>\n')
    dirs.append(os.path.dirname(extra))
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['-J', gen, '--extra-packages', ':'.join(APP_PACKAGES[1:]), '--output-text-symbols', T,
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-20000:])
    app = {}
    for line in open(os.path.join(T, 'R.txt')):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        app[(rtype, name)] = (kind, value)
    done = set(APP_PACKAGES + GIVEN_R)
    for package, symbols in libs:
        if package in done:
            continue
        done.add(package)
        by_type = {}
        for line in symbols.splitlines():
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in app:
                by_type.setdefault(parts[1], []).append(parts[2])
        out = ['package %s;\n\npublic final class R {\n    private R() {}\n' % package]
        for rtype in sorted(by_type):
            out.append('    public static final class %s {\n        private %s() {}\n' % (rtype, rtype))
            for name in sorted(set(by_type[rtype])):
                kind, value = app[(rtype, name)]
                java_type = 'int[]' if kind == 'int[]' else 'int'
                out.append('        public static final %s %s = %s;\n' % (java_type, name, value))
            out.append('    }\n')
        out.append('}\n')
        dest = os.path.join(gen, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, 'w').write(''.join(out))
    for package in GIVEN_R:
        path = os.path.join(gen, package.replace('.', '/'), 'R.java')
        if os.path.exists(path):
            os.remove(path)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.alvetor.arsenal\n')


def main():
    link_sources()
    main_aars = aars('aar-main.txt')
    test_only = [a for a in aars('aar-test.txt') if a not in main_aars]
    for aar in main_aars:
        unpack(aar, os.path.join(T, 'classes'))
    for aar in test_only:
        unpack(aar, os.path.join(T, 'test-classes'))
    resources(main_aars)
    test_config()


if __name__ == '__main__':
    main()
